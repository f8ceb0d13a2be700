package map.mobile.number.caller.id.blocker;

/**
 * Listener of an ad's load result and show events (the show hooks come from AdListener3).
 */
public interface AdResultListener extends AdListener3 {
    void onAdEvent(FeedbackView ad);

    /** The load failed with this error. */
    void onLoadResult(AdError2 error);
}
