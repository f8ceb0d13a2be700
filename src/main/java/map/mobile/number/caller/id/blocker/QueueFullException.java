package map.mobile.number.caller.id.blocker;

/**
 * An upstream sent more items than were requested and the buffer could not take them.
 */
public final class QueueFullException extends IllegalStateException {
    public QueueFullException(String message) {
        super(message);
    }
}
