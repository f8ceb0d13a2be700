package map.mobile.number.caller.id.blocker;

/** Listener of one full-screen or banner ad load; onLoaded receives the ad (see ClientListener). */
public interface AdLoadListener extends ClientListener {
}
