package map.mobile.number.caller.id.blocker;

/**
 * AdListener3 that also hears how the ad's load ended.
 */
public interface ExtendedDmMarker extends AdListener3 {
    default void onAdFailed(AdLoadError error) {
    }

    default void onAdLoaded(LoadedAd ad) {
    }
}
