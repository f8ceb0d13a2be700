package map.mobile.number.caller.id.blocker;

/**
 * Callbacks of one ad load: the loaded ad, or the failure. The callers and the implementers use
 * different names for the same callback, so each group forms a ring of default methods: a call
 * passes from name to name until it reaches the one the implementer overrides. An implementer
 * overrides one name of each group.
 */
public interface ClientListener {
    default void onLoaded(FeedbackView ad) {
        onViewLoaded(ad);
    }

    default void onViewLoaded(FeedbackView ad) {
        onEvent(ad);
    }

    default void onEvent(FeedbackView ad) {
        advance(ad);
    }

    default void advance(FeedbackView ad) {
        onLoaded(ad);
    }

    default void onLoadFailed(AdError2 error) {
        onFailed(error);
    }

    default void onFailed(AdError2 error) {
        proceed(error);
    }

    default void proceed(AdError2 error) {
        onLoadFailed(error);
    }
}
