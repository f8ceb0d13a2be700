package map.mobile.number.caller.id.blocker;

import java.util.concurrent.atomic.AtomicLong;

/**
 * The app's buffered channel as its segments use it (kotlinx's BufferedChannel): the handler for
 * elements never delivered and the buffer-end counters a cancelled receiver waits on.
 */
public class ChannelImpl {
    public final int capacity;
    public final ActionFunction onUndeliveredElement;
    // Global index one past the last buffered slot, and how far the finished expansions reach.
    public final AtomicLong bufferEnd;
    public final AtomicLong completedExpandBuffers;

    public ChannelImpl(int capacity, ActionFunction onUndeliveredElement) {
        this.capacity = capacity;
        this.onUndeliveredElement = onUndeliveredElement;
        long initial = capacity == 0 ? 0L : capacity == Integer.MAX_VALUE ? Long.MAX_VALUE : capacity;
        this.bufferEnd = new AtomicLong(initial);
        this.completedExpandBuffers = new AtomicLong(initial);
    }

    /**
     * Waits until the buffer end has passed globalIndex and every started expansion has finished,
     * so a cleaned slot is not expanded into afterwards. Rendezvous and unlimited channels have no
     * buffer to expand.
     */
    public final void waitExpandBufferCompletion(long globalIndex) {
        if (this.capacity == 0 || this.capacity == Integer.MAX_VALUE) {
            return;
        }
        while (this.bufferEnd.get() <= globalIndex || this.completedExpandBuffers.get() != this.bufferEnd.get()) {
            Thread.yield();
        }
    }
}
