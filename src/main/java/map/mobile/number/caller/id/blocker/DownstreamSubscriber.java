package map.mobile.number.caller.id.blocker;

/**
 * The Subscriber an observeOn relay drains into; onSubscribed and onNextItem are its names for
 * onSubscribe and onNext.
 */
public interface DownstreamSubscriber extends Subscriber {
    default void onSubscribed(CancelableRequest subscription) {
        onSubscribe(subscription);
    }

    default void onNextItem(Object value) {
        onNext(value);
    }
}
