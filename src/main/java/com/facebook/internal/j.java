package com.facebook.internal;

/**
 * Told whether a Facebook SDK feature is enabled.
 */
public interface j {
    void f(boolean enabled);
}
