package map.mobile.number.caller.id.blocker;

/** The result of one ad load handed to its controller: the kind of ad, the loaded ad, or the error. */
public final class AdResult implements FeedbackView {
    /** 2 = a native ad; other values name other ad kinds. */
    public int type;
    public Object value;
    public Object error;
}
