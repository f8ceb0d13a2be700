package map.mobile.number.caller.id.blocker;

/**
 * A queue of stream items; poll gives null when it is empty.
 */
public interface SimpleQueue {
    boolean offer(Object value);

    Object poll();

    void clear();

    boolean isEmpty();
}
