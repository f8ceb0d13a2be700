package map.mobile.number.caller.id.blocker;

/**
 * Rethrows the errors a stream must never swallow (VM errors, ThreadDeath, LinkageError).
 */
public final class RxPlugins {
    private RxPlugins() {
    }

    public static void throwIfFatal(Throwable error) {
        ErrorUtils.throwIfFatal(error);
    }
}
