package com.facebook.internal;

import com.facebook.A;

/**
 * Checks Facebook SDK features: a feature is on only while the SDK is initialized.
 */
public final class m {
    public static void a(j callback, k feature) {
        callback.f(A.l.get());
    }
}
