// Stand-in for com.google.android.gms.internal.ads.zzbre (an obfuscated Google Mobile Ads SDK internal, not served): only what the code names.
package com.google.android.gms.internal.ads;

/** Stand-in for the SDK-internal web view messenger: evaluates script and sends messages. */
public interface zzbre {
    void zza(String script);

    void zzc(String name, String json);

    void zzd(String name, org.json.JSONObject json);
}
