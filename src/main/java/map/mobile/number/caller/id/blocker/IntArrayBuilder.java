/*
 * Collects ints in a growable array and builds a value holding exactly the first size entries.
 */
package map.mobile.number.caller.id.blocker;

import java.util.Arrays;

public final class IntArrayBuilder extends GrowableBuilder {
    public int[] data;
    public int size;

    @Override
    public final Object build() {
        // The copy trims unused capacity, so the built value holds only the filled entries.
        int[] iArrCopyOf = Arrays.copyOf(this.data, this.size);
        Objects2.checkExpressionNotNull(iArrCopyOf, "copyOf(this, newSize)");
        return new IntArrayValue(iArrCopyOf);
    }

    @Override
    public final void ensureCapacity(int i) {
        int[] iArr = this.data;
        if (iArr.length < i) {
            // Grows to at least double the current length. For a length-4 array, a request for 5
            // allocates 8, while a request for 20 allocates 20.
            int length = iArr.length * 2;
            if (i < length) {
                i = length;
            }
            int[] iArrCopyOf = Arrays.copyOf(iArr, i);
            Objects2.checkExpressionNotNull(iArrCopyOf, "copyOf(this, newSize)");
            this.data = iArrCopyOf;
        }
    }

    @Override
    public final int getSize() {
        return this.size;
    }
}
