package map.mobile.number.caller.id.blocker;

/** Hears how a shown ad view ended: closed, or failed with an error. */
public interface AdDisplayListener {
    void onViewClosed(FeedbackView view);

    void onError(AdError2 error);
}
