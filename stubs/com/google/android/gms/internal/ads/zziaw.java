// Stand-in for com.google.android.gms.internal.ads.zziaw (an obfuscated Google Mobile Ads SDK internal, not served): only what the code names.
package com.google.android.gms.internal.ads;

/** Stand-in for the SDK-internal protobuf output stream. */
public abstract class zziaw {
    /** The size of an unsigned varint, as protobuf computes it. */
    public static int zzA(int value) {
        return (352 - Integer.numberOfLeadingZeros(value) * 9) >>> 6;
    }
}
