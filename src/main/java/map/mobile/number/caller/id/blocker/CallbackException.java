package map.mobile.number.caller.id.blocker;

/** Wraps whatever a load callback throws, so it surfaces as the image loader's own error. */
public final class CallbackException extends RuntimeException {
    public CallbackException(Throwable cause) {
        super("Unexpected exception thrown by non-Glide code", cause);
    }
}
