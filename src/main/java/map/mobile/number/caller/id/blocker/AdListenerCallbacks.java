package map.mobile.number.caller.id.blocker;

/** Told the messaging token, to store it and go on with the pending message. */
public interface AdListenerCallbacks {
    void saveFcmToken(String token);
}
