/*
 * A bounded first-in first-out buffer over an ArrayBlockingQueue; offer returns false once it is
 * full, and poll returns null when it is empty.
 */
package map.mobile.number.caller.id.blocker;

import java.util.concurrent.ArrayBlockingQueue;

/**
 * A bounded buffer of items; offer refuses an item once capacity is reached.
 */
public class ArrayRingQueue implements ItemQueue {
    public final ArrayBlockingQueue items;

    public ArrayRingQueue(int capacity) {
        // ArrayBlockingQueue rejects a capacity below 1, so zero or a negative capacity becomes 1.
        this.items = new ArrayBlockingQueue(Math.max(1, capacity));
    }

    @Override
    public boolean offer(Object value) {
        // Null is refused because poll uses null to mean the buffer is empty.
        if (value == null) {
            throw new NullPointerException("Null is not a valid element");
        }
        return items.offer(value);
    }

    @Override
    public Object poll() {
        return items.poll();
    }

    @Override
    public void clear() {
        items.clear();
    }

    @Override
    public boolean isEmpty() {
        return items.isEmpty();
    }
}
