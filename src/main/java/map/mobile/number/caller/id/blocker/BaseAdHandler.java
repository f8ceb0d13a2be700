package map.mobile.number.caller.id.blocker;

/**
 * Abstract base that joins CommonUtils with FeedbackView and adds no members.
 */
public abstract class BaseAdHandler extends CommonUtils implements FeedbackView {
}
