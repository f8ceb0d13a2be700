/*
 * Wraps a long and compares, hashes and prints it as an unsigned 64-bit value.
 */
package map.mobile.number.caller.id.blocker;

/**
 * Class that solves the comparison of unsigned long variables.
 * For example,
 * <code>
 * UnsignedLong(1) < UnsignedLong(-1)
 * </code>
 * returns true.
 */
public final class UnsignedLong implements Comparable {
    public final long value;

    public UnsignedLong(long j) {
        this.value = j;
    }

    @Override
    public final int compareTo(Object obj) {
        // Flipping the sign bit maps 0 to Long.MIN_VALUE and -1 (all ones) to Long.MAX_VALUE, so a
        // signed comparison of the flipped values gives the unsigned order.
        return RuntimeChecks.compare(this.value ^ 0x8000000000000000L, ((UnsignedLong) obj).value ^ 0x8000000000000000L);
    }

    @Override
    public final boolean equals(Object other) {
        boolean z = false;
        if (!(other instanceof UnsignedLong)) {
            return false;
        }
        if (this.value == ((UnsignedLong) other).value) {
            z = true;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        long j = this.value;
        // Folds the high 32 bits into the low ones, the same formula as Long.hashCode.
        return (int) (j ^ (j >>> 32));
    }

    @Override
    public final String toString() {
        long j = this.value;
        if (j >= 0) {
            AppStateChecker.checkRadix(10);
            return Long.toString(j, 10);
        }
        long j2 = 10;
        // divide as unsigned: halve first, then fix the remainder
        long j3 = (j >>> 1) / j2 << 1;
        long j4 = j - j3 * j2;
        // The remainder estimate can reach 10 or more, so one step corrects it: for -1, j3 starts
        // at 1844674407370955160 and j4 at 15, which becomes j3 1844674407370955161 and j4 5,
        // printed as 18446744073709551615.
        if (j4 >= j2) {
            j4 -= j2;
            j3++;
        }
        AppStateChecker.checkRadix(10);
        String l2 = Long.toString(j3, 10);
        AppStateChecker.checkRadix(10);
        String l3 = Long.toString(j4, 10);
        return l2 + l3;
    }
}
