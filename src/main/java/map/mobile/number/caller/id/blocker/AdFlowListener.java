package map.mobile.number.caller.id.blocker;

/**
 * The listener of an ad show flow, told when the flow ends without a show (AdLoadTask2: the
 * activity is gone). Each hook does nothing unless the listener overrides it.
 */
public interface AdFlowListener {
    /** The flow ended with this ad, or null when none was shown. */
    default void onResult(FeedbackView ad) {
    }

    default void setRunning(boolean running) {
    }
}
