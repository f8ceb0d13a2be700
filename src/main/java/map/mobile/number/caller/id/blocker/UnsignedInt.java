/*
 * Wraps a raw int so that ordering and text treat it as unsigned, while equality and hashing use
 * the raw bits.
 */
package map.mobile.number.caller.id.blocker;

/** One unsigned int (0..4294967295) held in an int, as ArrayIterator of kind 4 yields them. */
public final class UnsignedInt implements Comparable {
    public final int data;

    public UnsignedInt(int data) {
        this.data = data;
    }

    @Override
    public final int compareTo(Object other) {
        // compareUnsigned puts -1 (4294967295) above Integer.MAX_VALUE, where a signed compare
        // would put it first.
        return Integer.compareUnsigned(this.data, ((UnsignedInt) other).data);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof UnsignedInt && this.data == ((UnsignedInt) other).data;
    }

    @Override
    public final int hashCode() {
        return this.data;
    }

    @Override
    public final String toString() {
        // For example, -1 prints as 4294967295.
        return Integer.toUnsignedString(this.data);
    }
}
