/*
 * Growable array of doubles: values is the storage, size is the count in use, and build returns a
 * copy trimmed to size.
 */
package map.mobile.number.caller.id.blocker;

import java.util.Arrays;

public final class DoubleList extends GrowableBuilder {
    public double[] values;

    public int size;

    @Override
    public final void ensureCapacity(int newSize) {
        double[] values = this.values;
        // Grows to twice the current length, or to newSize if that is larger. For example, length
        // 4 with newSize 10 gives 10, and newSize 6 gives 8.
        if (values.length < newSize) {
            int doubleCap = values.length * 2;
            if (newSize >= doubleCap) {
                doubleCap = newSize;
            }

            double[] grown = Arrays.copyOf(values, doubleCap);
            Objects2.checkExpressionNotNull(grown, "copyOf(this, newSize)");
            this.values = grown;
        }

    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final Object build() {
        // Cutting to size keeps spare capacity out of the result.
        double[] copy = Arrays.copyOf(this.values, this.size);
        Objects2.checkExpressionNotNull(copy, "copyOf(this, newSize)");
        return copy;
    }
}
