// Stand-in for com.mbridge.msdk.foundation.controller.c (Mintegral SDK, not served): only the members the code calls.
package com.mbridge.msdk.foundation.controller;

import android.content.Context;

/** Stand-in for Mintegral's controller: the context and app key it was set up with (none here). */
public class c {
    private static final c INSTANCE = new c();
    private Context context;
    private String appKey;

    public static c n() {
        return INSTANCE;
    }

    public String b() {
        return appKey;
    }

    public Context d() {
        return context;
    }
}
