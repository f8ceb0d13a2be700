/*
 * Observes a Boolean and switches MainActivity's ad area between removed and shown. True collapses
 * the ad root container and clears the banner. False makes the subscribe entry, the referral view
 * and the root container visible, binds the internal referral ad into that view, and requests the
 * collapsed home banner. The banner request carries a NativeAdVisibilityListener that wraps this
 * observer, so a loaded banner later hides the referral view it shares space with.
 */
package map.ly.mobile.number.caller.id.blocker.module.main;

import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import com.google.android.gms.ads.nativead.NativeAdView;

import map.mobile.number.caller.id.blocker.AdLauncher;
import map.mobile.number.caller.id.blocker.AdListenerAdapter;
import map.mobile.number.caller.id.blocker.AdSlots;
import map.mobile.number.caller.id.blocker.BannerAdManager;
import map.mobile.number.caller.id.blocker.Objects2;
import map.ly.mobile.number.caller.id.blocker.ad.AdHelper;

public final class ReferralAdObserver implements Observer {
    public final MainActivity activity;

    public ReferralAdObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // The value must be a non-null Boolean; null would fail on unboxing and another type on
        // the cast.
        boolean isRemoveAd = ((Boolean) obj).booleanValue();
        MainActivity mainActivity = this.activity;
        if (isRemoveAd) {
            // GONE collapses the whole ad area, and the banner is cleared from its container.
            mainActivity.mAdRootContainer.setVisibility(View.GONE);
            BannerAdManager.getInstance().clearBannerAd(mainActivity.bannerAdContainer);
        } else {
            mainActivity.mIvSubsEnter.setVisibility(View.VISIBLE);
            mainActivity.mHolderNativeAdViewAd.setVisibility(View.VISIBLE);
            mainActivity.mAdRootContainer.setVisibility(View.VISIBLE);
            NativeAdView mHolderNativeAdViewAd = mainActivity.mHolderNativeAdViewAd;
            FrameLayout bannerAdContainer = mainActivity.bannerAdContainer;
            NativeAdVisibilityListener listener = new NativeAdVisibilityListener(this);
            boolean adEnabled = AdLauncher.adEnabled;
            // Both views are checked before any binding starts, so a missing view fails here
            // rather than inside the ad calls.
            Objects2.checkParameterNotNull(mHolderNativeAdViewAd, "internalReferralAdRootView");
            Objects2.checkParameterNotNull(bannerAdContainer, "remoteAdContainer");
            AdLauncher.bindInternalReferralAd(mainActivity, mHolderNativeAdViewAd, "travel_locator_other");
            // This runs on every false value, so each one adds its own observer to the activity
            // lifecycle.
            mainActivity.getLifecycle().addObserver(new AdHelper.CollapsedHomeBannerObserver(bannerAdContainer, mainActivity));
            // The referral ad is bound first and the banner requested last, so the listener can
            // hide the already shown referral view once the banner loads.
            BannerAdManager.getInstance().showAd(mainActivity, bannerAdContainer, AdSlots.collapsedBannerSlot, "Collapsed_HomeScreen", new AdListenerAdapter(listener, 2));
        }
    }
}
