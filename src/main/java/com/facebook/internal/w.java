package com.facebook.internal;

/**
 * Holds the Facebook SDK's shared logger.
 */
public final class w {
    public static final com.facebook.c c = new com.facebook.c();
}
