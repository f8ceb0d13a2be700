/*
 * An unchecked exception that carries a message and the cause it wraps.
 */
package map.mobile.number.caller.id.blocker;

public final class WrappedException extends RuntimeException {
    public WrappedException(String str, Throwable th) {
        super(str, th);
    }
}
