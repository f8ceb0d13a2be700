package map.mobile.number.caller.id.blocker;

/**
 * Listener of a full-screen ad or of an ad-consent check. Each hook does nothing unless the
 * listener overrides it.
 */
public interface AdListener3 {
    /** The consent check or ad flow ended; true when ads may be requested. */
    default void onResult(boolean result) {
    }

    default void onAdShowed() {
    }

    default void onAdImpression() {
    }

    default void onAdClicked() {
    }

    default void onAdClosed() {
    }

    default void onAdDismissed(boolean shown) {
    }

    default void onShowFailed(Object failure) {
    }

    /** The show attempt ended: true after the ad closed, false when it failed to show; the flow's result. */
    default void onComplete(boolean shown) {
        onResult(shown);
    }
}
