/*
 * Ad callback whose behaviour is selected by the integer variant passed to the constructor. Both
 * load callbacks return a new AdFormat whatever the variant, and onAdReceived only checks that the
 * view is an AdItem. The failure, click, close, impression and open callbacks copy the variant
 * into a local and change no state.
 */
package map.mobile.number.caller.id.blocker;

import java.util.List;

public final class AdVariantHandler implements AdCallback {
    /**
     * Chooses the switch branch in each callback. Variants 0, 1 and 2 have their own cases, and
     * every other value, 3 included, goes to default.
     */
    public final int variant;

    public AdVariantHandler(int i) {
        this.variant = i;
    }

    private final void clickedForVariant0() {
    }

    private final void clickedForVariant1() {
    }

    private final void clickedForVariant2() {
    }

    private final void clickedForVariant3() {
    }

    private final void closedForVariant0() {
    }

    private final void closedForVariant1() {
    }

    private final void closedForVariant2() {
    }

    private final void closedForVariant3() {
    }

    private final void failedForVariant0(AdError2 error) {
    }

    private final void failedForVariant1(AdError2 error) {
    }

    private final void failedForVariant2(AdError2 error) {
    }

    private final void failedForVariant3(AdError2 error) {
    }

    private final void impressionForVariant0() {
    }

    private final void impressionForVariant1() {
    }

    private final void impressionForVariant2() {
    }

    private final void impressionForVariant3() {
    }

    private final void openedForVariant0() {
    }

    private final void openedForVariant1() {
    }

    private final void openedForVariant2() {
    }

    private final void openedForVariant3() {
    }

    @Override
    public final ValueSupplier2 onAdsLoaded(List list) {
        // Every branch builds the same thing, so callers get a fresh AdFormat on each call rather
        // than a shared one, for any variant.
        switch (this.variant) {
            case 0:
                return new AdFormat();
            case 1:
                return new AdFormat();
            case 2:
                return new AdFormat();
            default:
                return new AdFormat();
        }
    }

    /**
     * For every variant the view must be a AdItem, or the cast throws ClassCastException.
     */
    @Override
    public final void onAdReceived(FeedbackView feedbackView) {
        switch (this.variant) {
            case 0: {
                AdItem nativeAd = (AdItem) feedbackView;
                return;
            }
            case 1: {
                AdItem nativeAd = (AdItem) feedbackView;
                return;
            }
            case 2: {
                AdItem nativeAd = (AdItem) feedbackView;
                return;
            }
            default: {
                AdItem nativeAd = (AdItem) feedbackView;
                return;
            }
        }
    }

    @Override
    public final ValueSupplier2 onAdLoaded(AdItem q) {
        // As in onAdsLoaded, a new AdFormat is returned for every variant.
        switch (this.variant) {
            case 0:
                return new AdFormat();
            case 1:
                return new AdFormat();
            case 2:
                return new AdFormat();
            default:
                return new AdFormat();
        }
    }

    @Override
    public final void onAdFailed(AdError2 error) {
        int variant = this.variant;
    }

    @Override
    public final void onAdClicked() {
        int variant = this.variant;
    }

    @Override
    public final void onAdClosed() {
        int variant = this.variant;
    }

    @Override
    public final void onAdImpression() {
        int variant = this.variant;
    }

    @Override
    public final void onAdOpened() {
        int variant = this.variant;
    }
}
