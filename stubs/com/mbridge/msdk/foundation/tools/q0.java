// Stand-in for com.mbridge.msdk.foundation.tools.q0 (Mintegral SDK, not served): only the members the code calls.
package com.mbridge.msdk.foundation.tools;

import android.util.Log;

/** Stand-in for Mintegral's logger. */
public final class q0 {
    public static void a(String tag, String message) {
        Log.d(tag, message);
    }

    public static void b(String tag, String message) {
        Log.e(tag, message);
    }
}
