// Stand-in for com.google.android.gms.internal.ads.zzguf (an obfuscated Google Mobile Ads SDK internal, not served): only what the code names.
package com.google.android.gms.internal.ads;

/** Stand-in for the SDK-internal immutable list. */
public abstract class zzguf {
    /** The empty immutable list. */
    public static java.util.List zzi() {
        return java.util.Collections.emptyList();
    }
}
