package map.mobile.number.caller.id.blocker;

/** A loaded ad object as the ad callbacks hand it on: a banner, native or full-screen ad. */
public interface LoadedAd {
    /**
     * Sets the listener told of this ad's shows, clicks and closes. Ads that report no such
     * events of their own keep no listener.
     */
    default void setInteractionListener(Object listener) {
    }
}
