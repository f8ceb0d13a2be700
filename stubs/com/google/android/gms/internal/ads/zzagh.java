// Stand-in for com.google.android.gms.internal.ads.zzagh (an obfuscated Google Mobile Ads SDK internal, not served): only what the code names.
package com.google.android.gms.internal.ads;

/** Stand-in for the SDK-internal media track output. */
public interface zzagh {
    int zzb(zzj reader, int length, boolean allowEndOfInput, int sampleDataPart) throws java.io.IOException;

    void zzd(zzer data, int length, int sampleDataPart);
}
