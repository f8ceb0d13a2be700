/*
 * Iterates over the lines of a LineSource's BufferedReader. hasNext reads one line ahead, and next
 * hands that line out. The iterator is read-only.
 */
package map.mobile.number.caller.id.blocker;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class LineIterator implements Iterator, RangeSequence {

    public final LineSource reader;
    /**
     * The line that has been read ahead but not yet returned. Null means nothing is buffered.
     */
    public String nextLine;
    /**
     * Set once readLine returns null, so later hasNext calls do not touch the reader again.
     */
    public boolean endReached;

    public LineIterator(LineSource reader) {
        this.reader = reader;
    }

    @Override
    public final boolean hasNext() {
        try {
            // Repeated hasNext calls read at most one line, because a buffered line or the end
            // flag skips the read.
            if (nextLine == null && !endReached) {
                this.nextLine = reader.bufferedReader.readLine();
                if (nextLine == null) {
                    endReached = true;
                }
            }
            return nextLine != null;
        } catch (Throwable th) {
            // An IOException from readLine is thrown unchanged, without a wrapper, even though
            // hasNext declares no checked exceptions.
            throw rethrow(th);
        }
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            String nextValue = nextLine;
            // Clearing the buffer makes the next hasNext read a fresh line.
            nextLine = null;
            Objects2.checkNotNull(nextValue);
            return nextValue;
        }
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
