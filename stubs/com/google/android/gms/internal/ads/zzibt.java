// Stand-in for com.google.android.gms.internal.ads.zzibt (an obfuscated Google Mobile Ads SDK internal, not served): only what the code names.
package com.google.android.gms.internal.ads;

/** Stand-in for an SDK-internal message with indexed fields. */
public interface zzibt {
    zzicd zze_3(int index);
}
