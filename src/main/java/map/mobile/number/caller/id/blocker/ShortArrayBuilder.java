/*
 * Collects shorts in a growable backing array with size counting the used slots; build copies
 * exactly size elements into a ShortSequence.
 */
package map.mobile.number.caller.id.blocker;

import java.util.Arrays;

public final class ShortArrayBuilder extends GrowableBuilder {
    public int size;
    public short[] shorts;

    @Override
    public final void ensureCapacity(int i) {
        short[] sArr = this.shorts;
        // Grows to the larger of the request and twice the current length: requesting 5 at length
        // 4 allocates 8, while requesting 20 allocates 20.
        if (sArr.length < i) {
            int length = sArr.length * 2;
            if (i < length) {
                i = length;
            }
            short[] copyOf = Arrays.copyOf(sArr, i);
            Objects2.checkExpressionNotNull(copyOf, "copyOf(this, newSize)");
            this.shorts = copyOf;
        }
    }

    @Override
    public final Object build() {
        short[] copyOf = Arrays.copyOf(this.shorts, this.size);
        Objects2.checkExpressionNotNull(copyOf, "copyOf(this, newSize)");
        return new ShortSequence(copyOf);
    }

    @Override
    public final int getSize() {
        return this.size;
    }
}
