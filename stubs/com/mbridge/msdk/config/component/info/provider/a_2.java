// Stand-in for com.mbridge.msdk.config.component.info.provider.a_2 (Mintegral SDK, not served): only the members the code calls.
package com.mbridge.msdk.config.component.info.provider;

import java.util.Map;

/** Stand-in for Mintegral's info provider. */
public class a_2 {
    public static void b(Map info) {
    }
}
