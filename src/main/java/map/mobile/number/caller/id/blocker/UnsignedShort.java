/*
 * Holds a 16-bit value and treats it as unsigned when comparing and printing.
 */
package map.mobile.number.caller.id.blocker;

public final class UnsignedShort implements Comparable {
    public final short data;

    public UnsignedShort(short data) {
        this.data = data;
    }

    @Override
    public final int compareTo(Object other) {
        short otherData = ((UnsignedShort) other).data;
        // Masking with 0xffff turns (short) -1 into 65535, so it sorts above 1 and prints as
        // "65535". Equality and hashCode use the same raw bits.
        return Objects2.compareInts(this.data & 0xffff, otherData & 0xffff);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof UnsignedShort)) {
            return false;
        }
        return this.data == ((UnsignedShort) other).data;
    }

    @Override
    public final int hashCode() {
        return this.data;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.data & 0xffff);
    }
}
