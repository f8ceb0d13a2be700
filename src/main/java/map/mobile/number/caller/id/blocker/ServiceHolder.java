package map.mobile.number.caller.id.blocker;

/**
 * The ad state of one unit in AdViewManager: the shown ad and the one loaded to replace it;
 * both start null.
 */
public final class ServiceHolder {

    public TimedAd pendingAd;
    public FeedbackView activeAd;

}
