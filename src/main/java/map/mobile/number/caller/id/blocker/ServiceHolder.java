package map.mobile.number.caller.id.blocker;

/**
 * Plain holder; both fields start null and are set by callers.
 */
public final class ServiceHolder {

    public TimedAd session;
    public FeedbackView settings;

}
