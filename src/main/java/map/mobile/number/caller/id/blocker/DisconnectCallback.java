package map.mobile.number.caller.id.blocker;

/** Told when an FCM message to a friend could not be sent: the friend counts as disconnected. */
public interface DisconnectCallback {
    void onDisconnect();
}
