// Stand-in for com.google.android.gms.internal.places.zzgf (an obfuscated Places SDK internal, not served).
package com.google.android.gms.internal.places;

/** Stand-in for the Places SDK's protobuf output stream. */
public abstract class zzgf {
    /** The size of an unsigned varint, as protobuf computes it. */
    public static int zzau(int value) {
        return (352 - Integer.numberOfLeadingZeros(value) * 9) >>> 6;
    }
}
