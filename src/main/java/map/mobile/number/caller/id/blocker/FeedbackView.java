package map.mobile.number.caller.id.blocker;

/**
 * Contract for a titled view holding a replaceable result callback. The ad objects of the ad layer
 * (banner holders, loaded ads) pass through the ad callbacks as this type; most have no title or
 * callback of their own, so the members default to none.
 */
public interface FeedbackView {
    default String getTitle() {
        return null;
    }

    default ResultCallback4 getCallback() {
        return null;
    }

    default void setCallback(ResultCallback4 resultCallback4) {
    }

    default Describable describe() {
        return null;
    }

    default void refresh() {
    }

    default void clear() {
    }
}
