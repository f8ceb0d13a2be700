package com.facebook;

import android.util.Log;

/**
 * The Facebook SDK's logger and request factory: developer errors are logged, other behaviours
 * stay quiet as in the SDK's defaults.
 */
public final class c {
    /** Logs the formatted message when the behaviour is one that is logged. */
    public static void o(Q behavior, String tag, String format, Object... args) {
        if (behavior == Q.DEVELOPER_ERRORS) {
            Log.d(tag, String.format(format, args));
        }
    }

    /** A POST request to the Graph path, answered to callback. */
    public static L r(Object accessToken, String graphPath, Object graphObject, E callback) {
        return new L(graphPath, callback);
    }
}
