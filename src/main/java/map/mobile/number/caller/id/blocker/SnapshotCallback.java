package map.mobile.number.caller.id.blocker;

/** Told when a purchase snapshot may be sent, with whether user properties may go along. */
public interface SnapshotCallback {
    void sendResult(boolean allowUserProperties);
}
