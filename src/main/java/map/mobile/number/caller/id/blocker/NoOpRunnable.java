package map.mobile.number.caller.id.blocker;

/**
 * The action that does nothing, for streams whose completion needs no handling.
 */
public enum NoOpRunnable implements DisposeAction {
    INSTANCE;

    @Override
    public void run() {
    }

    @Override
    public String toString() {
        return "EmptyAction";
    }
}
