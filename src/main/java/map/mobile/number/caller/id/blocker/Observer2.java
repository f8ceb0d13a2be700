package map.mobile.number.caller.id.blocker;

/**
 * Receives a stream's disposable, then its items, then at most one error or completion.
 */
public interface Observer2 {
    void onSubscribe(Disposable2 disposable);

    void onNext(Object value);

    void onError(Throwable error);

    void onComplete();
}
