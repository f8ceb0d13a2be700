package map.mobile.number.caller.id.blocker;

/**
 * Receives one value: a stream item, or an error for the error consumers.
 */
public interface Consumer2 {
    void accept(Object value);
}
