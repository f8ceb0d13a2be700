/*
 * Holds one fixed-size segment of a buffered channel, storing each slot as an element and state
 * pair in a single atomic array. onCancellation runs when a waiter in a slot is cancelled: it
 * moves the slot to an interrupted state, clears the element and, for a sender, hands the dropped
 * element to the channel's onUndeliveredElement callback when one is set. cleanSlot links back to
 * the channel so a cancelled receiver first waits for buffer expansion at its global cell index,
 * then the segment is told the slot is cleaned.
 */
package map.mobile.number.caller.id.blocker;

import java.util.concurrent.atomic.AtomicReferenceArray;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;

public final class ChannelSegment extends LinkedSegment {
    // Two cells per slot: the element at index * 2, the slot state at index * 2 + 1.
    public final AtomicReferenceArray cells;
    public final ChannelImpl channel;

    public ChannelSegment(long segmentId, ChannelSegment channelSegment, ChannelImpl channelImpl, int i) {
        super(segmentId, channelSegment, i);
        this.channel = channelImpl;
        this.cells = new AtomicReferenceArray<>(BufferedChannelConstants.SEGMENT_SIZE * 2);
    }

    @Override
    public final int getSegmentSize() {
        return BufferedChannelConstants.SEGMENT_SIZE;
    }

    @Override
    public final void onCancellation(int index, CoroutineContext context) {
        int segmentSize = BufferedChannelConstants.SEGMENT_SIZE;
        // Indices past the segment size denote a cancelled sender.
        boolean isSender = index >= segmentSize;
        if (isSender) {
            index -= segmentSize;
        }
        // The element is read before the state loop so it is still in hand for the undelivered
        // callback after setElement clears the slot.
        Object element = this.cells.get(index * 2);
        // Loops until the state settles; the RESUMING states are transient, so the loop re-reads
        // until the resuming side finishes.
        while (true) {
            Object state = getState(index);
            boolean isWaiter = state instanceof CellWaiter;
            ChannelImpl channelImpl = this.channel;
            if (isWaiter || (state instanceof ExpandBufferWaiter)) {
                // A failed CAS means another thread changed the state, so the loop re-reads it and
                // decides again.
                if (casState(index, state, isSender ? BufferedChannelConstants.INTERRUPTED_SEND : BufferedChannelConstants.INTERRUPTED_RCV)) {
                    setElement(index, null);
                    cleanSlot(index, !isSender);
                    if (isSender) {
                        Objects2.checkNotNull(channelImpl);
                        ActionFunction actionFunction = channelImpl.onUndeliveredElement;
                        if (actionFunction != null) {
                            OnUndeliveredElementKt.callUndeliveredElement(actionFunction, element, context);
                        }
                    }
                    return;
                }
            } else {
                // Already interrupted: the element is cleared and, for a sender, still reported as
                // undelivered, but cleanSlot is not run again.
                if (state == BufferedChannelConstants.INTERRUPTED_SEND || state == BufferedChannelConstants.INTERRUPTED_RCV) {
                    setElement(index, null);
                    if (isSender) {
                        Objects2.checkNotNull(channelImpl);
                        ActionFunction actionFunction2 = channelImpl.onUndeliveredElement;
                        if (actionFunction2 != null) {
                            OnUndeliveredElementKt.callUndeliveredElement(actionFunction2, element, context);
                        }
                    }
                    return;
                }
                if (state == BufferedChannelConstants.RESUMING_BY_EB || state == BufferedChannelConstants.RESUMING_BY_RCV) {
                    continue;
                }
                // DONE_RCV or BUFFERED means the element was already handed over, so cancellation
                // leaves the slot alone; CHANNEL_CLOSED also returns, and any other state breaks
                // the slot invariant.
                if (state == BufferedChannelConstants.DONE_RCV || state == BufferedChannelConstants.BUFFERED) {
                    return;
                }
                if (state != BufferedChannelConstants.CHANNEL_CLOSED) {
                    throw new IllegalStateException(("unexpected state: " + state).toString());
                }
                return;
            }
        }
    }

    public final void setElement(int index, Object element) {
        this.cells.set(index * 2, element);
    }

    public final boolean casState(int index, Object expected, Object update) {
        AtomicReferenceArray atomicReferenceArray = this.cells;
        int stateIndex = (index * 2) + 1;
        // Returns false only once the slot holds something other than expected; while it still
        // matches, the CAS is retried.
        while (!atomicReferenceArray.compareAndSet(stateIndex, expected, update)) {
            if (atomicReferenceArray.get(stateIndex) != expected) {
                return false;
            }
        }
        return true;
    }

    public final Object getState(int index) {
        return this.cells.get((index * 2) + 1);
    }

    public final void setState(int index, ContextualInfoProvider state) {
        this.cells.set((index * 2) + 1, state);
    }

    public final void cleanSlot(int index, boolean receiver) {
        if (receiver) {
            ChannelImpl channelImpl = this.channel;
            Objects2.checkNotNull(channelImpl);
            long segmentSize = BufferedChannelConstants.SEGMENT_SIZE;
            // Global cell index is segment id times segment size plus the slot, e.g. id 3, size 32
            // and index 5 give 101.
            channelImpl.waitExpandBufferCompletion(this.id * segmentSize + index);
        }
        onSlotCleaned();
    }
}
