// Stand-in for com.google.android.gms.internal.ads.zzj (an obfuscated Google Mobile Ads SDK internal, not served): only what the code names.
package com.google.android.gms.internal.ads;

/** Stand-in for an SDK-internal type the code only passes along. */
public interface zzj {
}
