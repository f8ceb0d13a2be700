package map.mobile.number.caller.id.blocker;

/**
 * The disposable handed out when nothing was scheduled; it is already disposed.
 */
public enum EmptyDisposable implements Disposable2 {
    INSTANCE;

    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
        return true;
    }
}
