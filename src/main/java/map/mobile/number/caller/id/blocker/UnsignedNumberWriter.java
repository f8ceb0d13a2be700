/*
 * A JsonWriter that prints bytes, shorts, ints and longs as unsigned decimal numbers. Each value
 * goes out as a quoted string when quoted is true, and as a raw token otherwise.
 */
package map.mobile.number.caller.id.blocker;

public final class UnsignedNumberWriter extends JsonWriter {
    public final boolean quoted;

    public UnsignedNumberWriter(com.facebook.appevents.q qVar, boolean z) {
        super(qVar);
        this.quoted = z;
    }

    @Override // map.mobile.number.caller.id.blocker.JsonWriter
    public final void writeByte(byte b) {
        if (this.quoted) {
            // Masking with 0xff reads the byte as unsigned, so -1 is written as 255.
            writeQuotedString(String.valueOf(b & 0xff));
        } else {
            writeRaw(String.valueOf(b & 0xff));
        }
    }

    @Override // map.mobile.number.caller.id.blocker.JsonWriter
    public final void writeInt(int i) {
        if (this.quoted) {
            // Masking into a long reads the int as unsigned, so -1 is written as 4294967295.
            writeQuotedString(Long.toString(i & 4294967295L, 10));
        } else {
            writeRaw(Long.toString(i & 4294967295L, 10));
        }
    }

    @Override // map.mobile.number.caller.id.blocker.JsonWriter
    public final void writeLong(long j) {
        boolean quoted = this.quoted;
        int i = 63;
        // Zero is written as "0", and a positive value uses Long.toString.
        String str = "0";
        if (quoted) {
            if (j != 0) {
                if (j > 0) {
                    str = Long.toString(j, 10);
                } else {
                    // unsigned decimal digits of a negative value
                    char[] digits = new char[64];
                    // Shifting right without sign before dividing by 5 gives the unsigned value
                    // divided by 10. The last digit is then j minus ten times that quotient,
                    // computed with wraparound. For example, j = -1 gives the quotient
                    // 1844674407370955161 and the last digit 5. The loop then fills in the
                    // remaining digits right to left, producing 18446744073709551615.
                    long quotient = (j >>> 1) / 5;
                    long radix = 10;
                    digits[63] = Character.forDigit((int) (j - quotient * radix), 10);
                    for (; quotient > 0; quotient /= radix) {
                        i--;
                        digits[i] = Character.forDigit((int) (quotient % radix), 10);
                    }
                    // At most 20 digits are written, so the 64-char buffer is never exceeded. The
                    // string starts at the last index that was filled.
                    str = new String(digits, i, 64 - i);
                }
            }
            writeQuotedString(str);
        } else {
            if (j != 0) {
                if (j > 0) {
                    str = Long.toString(j, 10);
                } else {
                    char[] digits = new char[64];
                    long quotient = (j >>> 1) / 5;
                    long radix = 10;
                    digits[63] = Character.forDigit((int) (j - quotient * radix), 10);
                    for (; quotient > 0; quotient /= radix) {
                        i--;
                        digits[i] = Character.forDigit((int) (quotient % radix), 10);
                    }
                    str = new String(digits, i, 64 - i);
                }
            }
            writeRaw(str);
        }
    }

    @Override // map.mobile.number.caller.id.blocker.JsonWriter
    public final void writeShort(short s) {
        if (this.quoted) {
            // Masking with 65535 reads the short as unsigned, so -1 is written as 65535.
            writeQuotedString(String.valueOf(s & 65535));
        } else {
            writeRaw(String.valueOf(s & 65535));
        }
    }
}
