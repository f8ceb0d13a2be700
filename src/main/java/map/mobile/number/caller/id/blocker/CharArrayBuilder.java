package map.mobile.number.caller.id.blocker;

import java.util.Arrays;

/** Growable char buffer the char[] serializer decodes into; build copies the first position values. */
public final class CharArrayBuilder extends GrowableBuilder {
    public char[] buffer;
    public int position;

    @Override
    public final void ensureCapacity(int capacity) {
        // Grows to at least double the length; from length 0 the requested capacity is used as is.
        if (this.buffer.length < capacity) {
            int doubled = this.buffer.length * 2;
            if (capacity < doubled) {
                capacity = doubled;
            }
            char[] copyOf = Arrays.copyOf(this.buffer, capacity);
            Objects2.checkExpressionNotNull(copyOf, "copyOf(this, newSize)");
            this.buffer = copyOf;
        }
    }

    @Override
    public final Object build() {
        char[] copyOf = Arrays.copyOf(this.buffer, this.position);
        Objects2.checkExpressionNotNull(copyOf, "copyOf(this, newSize)");
        return copyOf;
    }

    @Override
    public final int getSize() {
        return this.position;
    }
}
