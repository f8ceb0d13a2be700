/*
 * Read-only window onto another list that reads the source's elements rather than copying them.
 * The constructor stores the start offset and turns the end bound into a length. get shifts each
 * index by the offset. subList builds a new window on the same source, with its bounds moved into
 * source coordinates.
 */
package map.mobile.number.caller.id.blocker;

import java.util.List;
import java.util.RandomAccess;

public final class SubListView extends ReadOnlyList implements RandomAccess {
    public final ReadOnlyList source;
    public final int offset;
    public final int size;

    public SubListView(ReadOnlyList list, int offset, int size) {
        Objects2.checkParameterNotNull(list, "list");
        this.source = list;
        this.offset = offset;
        Companion.checkRange(offset, size, list.size());
        // The second argument is the exclusive end index, so a window from 2 to 5 has a length of
        // 3.
        this.size = size - offset;
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final Object get(int index) {
        // The index is checked against this window's length, not the source's, so reads cannot
        // reach past the window.
        Companion.checkElementIndex(index, this.size);
        return this.source.get(index + this.offset);
    }

    @Override
    public final List subList(int i, int i2) {
        Companion.checkRange(i, i2, this.size);
        int i3 = this.offset;
        // For a view at offset 2, subList(1, 3) becomes a view of source indices 3 to 5, with a
        // length of 2.
        return new SubListView(this.source, i + i3, i3 + i2);
    }
}
