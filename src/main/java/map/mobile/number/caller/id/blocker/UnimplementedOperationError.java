/*
 * An Error, so it is unchecked and not caught by Exception handlers, for operations with no
 * implementation. The no-argument form uses a fixed message.
 */
package map.mobile.number.caller.id.blocker;

public final class UnimplementedOperationError extends Error {
    
    public UnimplementedOperationError(final String s, final Throwable t) {
        super(s, t);
    }
    
    public UnimplementedOperationError() {
        super("An operation is not implemented.");
    }

    public UnimplementedOperationError(final String s) {
        super(s);
    }
}
