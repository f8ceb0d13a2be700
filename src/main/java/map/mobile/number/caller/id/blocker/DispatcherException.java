/*
 * Wraps a throwable raised by a coroutine dispatcher, naming the dispatcher and context in its
 * message.
 */
package map.mobile.number.caller.id.blocker;

public final class DispatcherException extends Exception {
    public final Throwable cause;

    public DispatcherException(Throwable exception, Dispatcher dispatchQueue, kotlin.coroutines.CoroutineContext context) {
        super("Coroutine dispatcher " + dispatchQueue + " threw an exception, context = " + context, exception);
        cause = exception;
    }

    /**
     * Returns the stored field, which holds the same throwable passed to super.
     */
    @Override
    public Throwable getCause() {
        return this.cause;
    }
}
