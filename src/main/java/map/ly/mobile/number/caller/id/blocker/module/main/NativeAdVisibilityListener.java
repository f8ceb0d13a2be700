/*
 * Hides MainActivity's native referral ad view when remote ads report in, reaching the view
 * through the ReferralAdObserver passed to the constructor. Only onAdsLoaded and onAdEvent act;
 * the click, close, impression, open and failure callbacks are empty.
 */
package map.ly.mobile.number.caller.id.blocker.module.main;

import android.view.View;

import java.util.List;

import map.mobile.number.caller.id.blocker.AdError2;
import map.mobile.number.caller.id.blocker.AdEventListener2;
import map.mobile.number.caller.id.blocker.ValueSupplier2;
import map.mobile.number.caller.id.blocker.BannerAdView;
import map.mobile.number.caller.id.blocker.FeedbackView;
import map.mobile.number.caller.id.blocker.ModelAdapter;

public final class NativeAdVisibilityListener implements AdEventListener2 {
    public final ReferralAdObserver holder;

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdOpened() {
    }

    public NativeAdVisibilityListener(ReferralAdObserver referralAdObserver) {
        this.holder = referralAdObserver;
    }

    @Override
    public final ValueSupplier2 onAdsLoaded(List list) {
        // A null or empty list leaves the referral view as it is, but a ModelAdapter is still
        // returned below.
        if (list != null && !list.isEmpty()) {
            View mHolderNativeAdViewAd = this.holder.activity.mHolderNativeAdViewAd;
            if (mHolderNativeAdViewAd != null) {
                // INVISIBLE keeps the referral ad's layout space. This only happens when at
                // least one ad was loaded.
                mHolderNativeAdViewAd.setVisibility(View.INVISIBLE);
            }
        }
        return new ModelAdapter(10);
    }

    /**
     * The cast requires the event object to be a BannerAdView, or a ClassCastException is thrown
     * before the view is touched.
     */
    @Override
    public final void onAdEvent(FeedbackView feedbackView) {
        BannerAdView bannerAdView = (BannerAdView) feedbackView;
        this.holder.activity.mHolderNativeAdViewAd.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onAdFailed(AdError2 adError2) {
    }
}
