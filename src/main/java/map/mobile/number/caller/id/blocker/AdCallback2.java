package map.mobile.number.caller.id.blocker;

/** The show-flow callback AdShowCallbackForwarder keeps with its Unity show request; the forwarder calls none of its members. */
public interface AdCallback2 {
}
