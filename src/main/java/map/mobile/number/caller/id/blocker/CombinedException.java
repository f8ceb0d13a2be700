package map.mobile.number.caller.id.blocker;

/**
 * An error together with the failure of the consumer that handled it.
 */
public final class CombinedException extends RuntimeException {
    public CombinedException(Throwable error, Throwable handlerError) {
        super("2 exceptions occurred. ", error);
        addSuppressed(handlerError);
    }
}
