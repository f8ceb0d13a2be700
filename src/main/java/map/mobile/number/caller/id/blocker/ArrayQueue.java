package map.mobile.number.caller.id.blocker;

/**
 * The bounded buffer of the conditional observeOn relay.
 */
public final class ArrayQueue extends ArrayRingQueue {
    public ArrayQueue(int capacity) {
        super(capacity);
    }
}
