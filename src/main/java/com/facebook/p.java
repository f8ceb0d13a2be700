package com.facebook;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Fixes a field's annotation map for an encoder field descriptor.
 */
public final class p {
    public static Map a(Map properties) {
        return Collections.unmodifiableMap(new HashMap(properties));
    }
}
