package map.mobile.number.caller.id.blocker;

/**
 * The disposable for work that needs no cancelling, such as a value delivered at once.
 */
public enum NoOpDisposable implements Disposable2 {
    INSTANCE;

    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
        return true;
    }
}
