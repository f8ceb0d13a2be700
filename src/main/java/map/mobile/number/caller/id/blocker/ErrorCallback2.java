package map.mobile.number.caller.id.blocker;

/**
 * Observer of a stream that only completes or fails.
 */
public interface ErrorCallback2 {
    void onSubscribe(Disposable2 disposable);

    void onComplete();

    void onError(Throwable error);
}
