// Stand-in for com.google.android.gms.ads.internal.util.zze (an obfuscated Google Mobile Ads SDK internal, not served).
package com.google.android.gms.ads.internal.util;

/** Stand-in for the SDK's logging switchboard: the code only reads its marker field. */
public final class zze {
    public static final int zza = android.util.Log.DEBUG;
}
