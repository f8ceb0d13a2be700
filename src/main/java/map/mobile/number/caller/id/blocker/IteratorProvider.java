package map.mobile.number.caller.id.blocker;

import java.util.Collections;
import java.util.Iterator;

public final class IteratorProvider implements Iterable {

    @Override // java.lang.Iterable
    public Iterator<Object> iterator() {
        // Each call returns the shared empty iterator, not a new iterator.
        return Collections.emptyIterator();
    }
}
