/*
 * Collects bytes in a growable array and turns them into a ByteArrayHolder. The buffer and size
 * fields are public; build copies only the first size bytes of buffer into the holder.
 */
package map.mobile.number.caller.id.blocker;

import java.util.Arrays;

public final class ByteArrayBuilder extends GrowableBuilder {
    public byte[] buffer;
    public int size;

    @Override
    public final void ensureCapacity(int capacity) {
        byte[] current = this.buffer;
        if (current.length < capacity) {
            // The buffer grows to at least double its length. A 10-byte buffer asked for 12
            // becomes 20, while a request for 25 gets exactly 25; an empty buffer gets exactly the
            // requested capacity.
            int length = current.length * 2;
            if (capacity < length) {
                capacity = length;
            }
            byte[] copy = Arrays.copyOf(current, capacity);
            Objects2.checkExpressionNotNull(copy, "copyOf(this, newSize)");
            this.buffer = copy;
        }
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final Object build() {
        byte[] copy = Arrays.copyOf(this.buffer, this.size);
        Objects2.checkExpressionNotNull(copy, "copyOf(this, newSize)");
        return new ByteArrayHolder(copy);
    }
}
