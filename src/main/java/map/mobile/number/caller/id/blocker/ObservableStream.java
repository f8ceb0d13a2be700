package map.mobile.number.caller.id.blocker;

/**
 * A single-result stream as callers that subscribe to it directly see it.
 */
public interface ObservableStream {
    void subscribe(ResultCallback observer);

    void subscribeActual(ResultCallback observer);
}
