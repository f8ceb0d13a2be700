/*
 * An unchecked exception with an optional message and no extra state.
 */
package map.mobile.number.caller.id.blocker;

public final class MessageException extends RuntimeException {
    public MessageException() {
    }

    public MessageException(String message) {
        super(message);
    }
}
