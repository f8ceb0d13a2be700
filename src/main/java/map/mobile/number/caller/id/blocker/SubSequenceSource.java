package map.mobile.number.caller.id.blocker;

import java.util.Iterator;

/**
 * The elements of source from startIndex up to endIndex (exclusive), walked by SequenceIterator2.
 */
public final class SubSequenceSource implements ElementSource {
    public final ElementSource source;
    public final int startIndex;
    public final int endIndex;

    public SubSequenceSource(ElementSource source, int startIndex, int endIndex) {
        this.source = source;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public Iterator iterator() {
        return new SequenceIterator2(this);
    }
}
