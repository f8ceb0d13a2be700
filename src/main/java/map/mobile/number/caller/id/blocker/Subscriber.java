package map.mobile.number.caller.id.blocker;

/**
 * Receives a back-pressured stream: its request handle, the requested items, then at most one
 * error or completion.
 */
public interface Subscriber {
    void onSubscribe(CancelableRequest subscription);

    void onNext(Object value);

    void onError(Throwable error);

    void onComplete();
}
