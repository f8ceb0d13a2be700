package map.mobile.number.caller.id.blocker;

/**
 * A handle to a subscription or to scheduled work that can be cancelled.
 */
public interface Disposable2 {
    void dispose();

    boolean isDisposed();
}
