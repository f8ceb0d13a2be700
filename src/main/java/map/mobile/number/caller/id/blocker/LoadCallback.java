package map.mobile.number.caller.id.blocker;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdValue;

/**
 * Listener of an app-open ad request, from load to dismissal. Each hook does nothing unless the
 * listener overrides it.
 */
public interface LoadCallback extends AdListener3 {
    /** The ad is loaded and about to show. */
    default void onAdReady(FeedbackView ad) {
    }

    default void onAdFailed(FeedbackView ad) {
    }

    default void onAdLoadFailed(AdError error) {
    }

    /** The ad earned revenue. */
    default void onPaidEvent(AdValue value) {
    }

    default void onError(String message) {
    }

    /** The request ended; true when an ad was shown. */
    default void onFinished(boolean shown) {
    }
}
