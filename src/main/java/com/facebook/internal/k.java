package com.facebook.internal;

/**
 * The Facebook SDK features the app checks.
 */
public enum k {
    CodelessEvents
}
