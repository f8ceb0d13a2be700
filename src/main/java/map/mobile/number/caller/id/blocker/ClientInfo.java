package map.mobile.number.caller.id.blocker;

/** The client a transport log request describes (the Android device and app build). */
public abstract class ClientInfo {
}
