package map.mobile.number.caller.id.blocker;

/**
 * Marker interface that adds nothing to FeedbackView.
 */
public interface ExtendedKlListener extends FeedbackView {
}
