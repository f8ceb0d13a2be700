/*
 * A queue slot that records the queue head it is attached to. allocate() claims the slot only
 * while lastCheckedTime is negative, storing the head and lowering the queue's minIndex to it if
 * needed. free() resets the slot to -1, drops pending and returns what the queue's updateIndex
 * gives for the stored index.
 */
package map.mobile.number.caller.id.blocker;

public final class LongPollSelector extends SessionCallback {
    public long lastCheckedTime;
    public LoadFunction pending;

    @Override
    public final boolean allocate(AbstractSlotPool abstractSlotPool) {
        SessionQueue sessionQueue = (SessionQueue) abstractSlotPool;
        long current = this.lastCheckedTime;
        if (current >= 0) {
            return false;
        }
        long head = sessionQueue.headIndex;
        // Example: head 7 with minIndex 9 sets minIndex to 7, while head 12 leaves it at 9.
        if (head < sessionQueue.minIndex) {
            sessionQueue.minIndex = head;
        }
        this.lastCheckedTime = head;
        return true;
    }

    @Override
    public final Continuation2[] free(AbstractSlotPool abstractSlotPool) {
        SessionQueue sessionQueue = (SessionQueue) abstractSlotPool;
        long index = this.lastCheckedTime;
        this.lastCheckedTime = -1L;
        this.pending = null;
        return sessionQueue.updateIndex(index);
    }
}
