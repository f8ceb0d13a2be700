// Stand-in for com.mbridge.msdk.foundation.same.image.b (Mintegral SDK, not served): only the members the code calls.
package com.mbridge.msdk.foundation.same.image;

import android.content.Context;

/** Stand-in for Mintegral's image cache. */
public class b {
    private static b instance;

    public static synchronized b a(Context context) {
        if (instance == null) instance = new b();
        return instance;
    }
}
