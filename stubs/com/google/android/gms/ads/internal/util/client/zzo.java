// Stand-in for com.google.android.gms.ads.internal.util.client.zzo (an obfuscated Google Mobile Ads SDK internal, not served).
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

/** Stand-in for the SDK's logger. */
public final class zzo {
    private static final String TAG = "Ads";

    public static void zzd(String message) {
        Log.d(TAG, message);
    }

    public static void zzi(String message) {
        Log.w(TAG, message);
    }
}
