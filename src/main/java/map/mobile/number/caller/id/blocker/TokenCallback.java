package map.mobile.number.caller.id.blocker;

/** Receives this device's FCM server token: AdListenerCallbacks under the name CallbackAdapter implements. */
public interface TokenCallback extends AdListenerCallbacks {
}
