package map.mobile.number.caller.id.blocker;

/** Receives this device's FCM server token. */
public interface TokenCallback {
    void saveFcmToken(String token);
}
