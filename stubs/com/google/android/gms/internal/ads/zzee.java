// Stand-in for com.google.android.gms.internal.ads.zzee (an obfuscated Google Mobile Ads SDK internal, not served): only what the code names.
package com.google.android.gms.internal.ads;

/** Stand-in for the SDK-internal logger. */
public final class zzee {
    public static void zzc(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}
