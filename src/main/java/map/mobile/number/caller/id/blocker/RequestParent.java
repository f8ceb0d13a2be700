package map.mobile.number.caller.id.blocker;

/** Coordinates image requests: whether a child may show its result, and hears of its success or failure. */
public interface RequestParent {
    boolean canNotifyResult(Request2 request);

    boolean canNotifyCompleted(Request2 request);

    boolean canNotifyStatusChanged(Request2 request);

    void onRequestSuccess(Request2 request);

    void onRequestFailed(Request2 request);

    RequestParent getRoot();
}
