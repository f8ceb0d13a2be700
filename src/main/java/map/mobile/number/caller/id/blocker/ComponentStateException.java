/*
 * An IllegalStateException subtype taking a message and, optionally, a cause; it adds no
 * behaviour.
 */
package map.mobile.number.caller.id.blocker;

public final class ComponentStateException extends IllegalStateException {
    public ComponentStateException(String message) {
        super(message);
    }

    public ComponentStateException(String message, Throwable cause) {
        super(message, cause);
    }
}
