package map.mobile.number.caller.id.blocker;

/**
 * Hooks of the start-flow screens (language, permission) that show the flow's ad while their page
 * is the current one.
 */
public interface ActivityCallbacks {
    default void showSplashPromotion() {
    }

    default void showPermissionAd() {
    }

    /** The id of the view that hosts the ad, or 0 for none. */
    default int getContainerId() {
        return 0;
    }
}
