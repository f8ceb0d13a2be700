// Stand-in for com.google.android.gms.internal.ads.zzicc (an obfuscated Google Mobile Ads SDK internal, not served): only what the code names.
package com.google.android.gms.internal.ads;

/** Stand-in for an SDK-internal repeated message field. */
public interface zzicc {
    zzicd zzf_3(int position);
}
