package map.mobile.number.caller.id.blocker;

/**
 * Shared do-nothing actions for stream callbacks.
 */
public final class EmptyActions {
    public static final NoOpRunnable NOOP = NoOpRunnable.INSTANCE;

    private EmptyActions() {
    }
}
