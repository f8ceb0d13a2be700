// Stand-in for com.google.android.gms.internal.ads.zzcvb (an obfuscated Google Mobile Ads SDK internal, not served): only what the code names.
package com.google.android.gms.internal.ads;

/** Stand-in for an SDK-internal component builder. */
public interface zzcvb extends zzdal {
    Object zza_3();

    void zzb(zzffr request);

    void zzc(zzfgn config);
}
