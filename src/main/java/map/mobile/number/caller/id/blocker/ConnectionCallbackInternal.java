package map.mobile.number.caller.id.blocker;

/** The browser connection's own hook into a ConnectionCallbackHolder, told before the holder's callbacks. */
public interface ConnectionCallbackInternal {
    void onConnected();

    void onConnectionSuspended();

    void onConnectionFailed();
}
