package map.mobile.number.caller.id.blocker;

/**
 * Rethrows the errors a stream must never swallow (VM errors, ThreadDeath, LinkageError).
 */
public final class ErrorUtils {
    private ErrorUtils() {
    }

    public static void throwIfFatal(Throwable error) {
        AppUtils3.rethrowIfFatal(error);
    }
}
