package map.mobile.number.caller.id.blocker;

/**
 * Index checks of the app's read-only lists (kotlin's AbstractList.Companion); a bad index throws.
 */
public final class ListCompanion {
    /** index must name an element: 0 <= index < size. */
    public final void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    /** index must be a position between elements: 0 <= index <= size. */
    public final void checkIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    /** fromIndex..toIndex must lie within 0..size, in order. */
    public final void checkRange(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
        }
    }
}
