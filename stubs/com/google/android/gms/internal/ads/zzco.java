// Stand-in for com.google.android.gms.internal.ads.zzco (an obfuscated Google Mobile Ads SDK internal, not served): only what the code names.
package com.google.android.gms.internal.ads;

/** Stand-in for an SDK-internal audio processor. */
public interface zzco {
    void zzh();
}
