package com.facebook;

import android.os.Bundle;

/**
 * A Graph request (path, parameters d). This app never initializes the Facebook SDK, and the SDK
 * refuses requests until it is.
 */
public final class L {
    public final String path;
    public final E callback;
    public Bundle d;

    public L(String path, E callback) {
        this.path = path;
        this.callback = callback;
    }

    /** Sends the request: refused, as the SDK refuses every request before it is initialized. */
    public final void c() {
        throw new IllegalStateException("The Facebook SDK has not been initialized");
    }
}
