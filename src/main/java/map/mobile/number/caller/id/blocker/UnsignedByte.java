/*
 * Wraps a raw byte so that ordering and text use its unsigned value, while equality and hashing
 * use the raw bits.
 */
package map.mobile.number.caller.id.blocker;

/** One unsigned byte (0..255) held in a byte, as ArrayIterator of kind 3 yields them. */
public final class UnsignedByte implements Comparable {
    public final byte data;

    public UnsignedByte(byte data) {
        this.data = data;
    }

    @Override
    public final int compareTo(Object other) {
        // Masking with 0xff turns byte -1 into 255, so it sorts after 127 instead of before 0.
        return Objects2.compareInts(this.data & 0xff, ((UnsignedByte) other).data & 0xff);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof UnsignedByte && this.data == ((UnsignedByte) other).data;
    }

    @Override
    public final int hashCode() {
        return this.data;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.data & 0xff);
    }
}
