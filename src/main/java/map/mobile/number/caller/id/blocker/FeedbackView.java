package map.mobile.number.caller.id.blocker;

/**
 * Contract for a titled view holding a replaceable result callback.
 */
public interface FeedbackView {
    String getTitle();
    ResultCallback4 getCallback();
    void setCallback(ResultCallback4 resultCallback4);
    Describable describe();
    void refresh();
    void clear();
}
