package map.mobile.number.caller.id.blocker;

import java.util.concurrent.atomic.AtomicInteger;
import kotlin.coroutines.CoroutineContext;

/**
 * A segment of a channel's linked segment list (kotlinx's Segment): counts its cleaned slots and
 * unlinks itself from its neighbours once every slot is cleaned.
 */
public abstract class LinkedSegment {
    public final long id;
    public volatile LinkedSegment prev;
    public volatile LinkedSegment next;
    // Cleaned slots in the low 16 bits, segment pointers above them.
    public final AtomicInteger cleanedAndPointers;

    public LinkedSegment(long id, LinkedSegment prev, int pointers) {
        this.id = id;
        this.prev = prev;
        this.cleanedAndPointers = new AtomicInteger(pointers << 16);
    }

    public abstract int getSegmentSize();

    public abstract void onCancellation(int index, CoroutineContext context);

    /** Counts one more cleaned slot; the last one removes the segment when nothing points at it. */
    public final void onSlotCleaned() {
        if (this.cleanedAndPointers.incrementAndGet() == getSegmentSize()) {
            remove();
        }
    }

    /** Links the neighbours past this segment; the tail stays so the list keeps its end. */
    public final void remove() {
        LinkedSegment after = this.next;
        if (after == null) {
            return;
        }
        LinkedSegment before = this.prev;
        while (before != null && before.cleanedAndPointers.get() == before.getSegmentSize()) {
            before = before.prev;
        }
        after.prev = before;
        if (before != null) {
            before.next = after;
        }
    }
}
