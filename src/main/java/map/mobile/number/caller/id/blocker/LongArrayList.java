/*
 * Growable buffer of long values. build turns it into a ULongArrayCollection that holds a copy
 * trimmed to size.
 */
package map.mobile.number.caller.id.blocker;

import java.util.Arrays;

public final class LongArrayList extends GrowableBuilder {
    public long[] data;
    public int size;

    @Override
    public final Object build() {
        // Copies only the first size slots, so later writes to data do not change a collection
        // that has already been built.
        long[] copyOf = Arrays.copyOf(this.data, this.size);
        Objects2.checkExpressionNotNull(copyOf, "copyOf(this, newSize)");
        return new ULongArrayCollection(copyOf);
    }

    @Override
    public final void ensureCapacity(int capacity) {
        // Grows to whichever is larger, the requested capacity or double the current length. With
        // length 10, a request for 11 gives 20, and a request for 25 gives 25. An empty array
        // doubles to 0, so the request itself is used.
        if (this.data.length < capacity) {
            long[] current = this.data;
            int length = current.length * 2;
            if (capacity < length) {
                capacity = length;
            }
            long[] copyOf = Arrays.copyOf(current, capacity);
            Objects2.checkExpressionNotNull(copyOf, "copyOf(this, newSize)");
            this.data = copyOf;
        }
    }

    @Override
    public final int getSize() {
        return this.size;
    }
}
