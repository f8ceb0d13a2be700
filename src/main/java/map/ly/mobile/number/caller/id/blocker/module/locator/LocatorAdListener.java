/*
 * Reacts to ad events for LocatorActivity by hiding its native ad container once ads arrive.
 * onAdsLoaded does so only for a non-null, non-empty list, and onAdLoaded does so for any banner;
 * the click, close, failure, impression and open callbacks do nothing. Both hiding paths skip a
 * null container.
 */
package map.ly.mobile.number.caller.id.blocker.module.locator;

import android.view.View;

import java.util.List;

import map.mobile.number.caller.id.blocker.AdError2;
import map.mobile.number.caller.id.blocker.AdEventListener2;
import map.mobile.number.caller.id.blocker.BannerAdView;
import map.mobile.number.caller.id.blocker.FeedbackView;
import map.mobile.number.caller.id.blocker.ModelAdapter;
import map.mobile.number.caller.id.blocker.ValueSupplier2;

public final class LocatorAdListener implements AdEventListener2 {
   public final LocatorActivity activity;

   public LocatorAdListener(LocatorActivity mActivity) {
      this.activity = mActivity;
   }

   @Override
   public final ValueSupplier2 onAdsLoaded(List list) {
      // A null or empty list leaves the container as it is, but the adapter is still returned.
      if(list != null && !list.isEmpty()) {
         View nativeAd = this.activity.mNativeAdAContact;
         if(nativeAd != null) {
            // INVISIBLE rather than GONE, so the container keeps its layout space.
            nativeAd.setVisibility(View.INVISIBLE);
         }
      }

      // Returns a new ModelAdapter(10) whatever the list held.
      return new ModelAdapter(10);
   }

   @Override
   public final void onAdClicked() {
   }

   @Override
   public final void onAdClosed() {
   }

   @Override
   public final void onAdFailed(AdError2 error) {
   }

   @Override
   public final void onAdImpression() {
   }

   @Override
   public final void onAdLoaded(FeedbackView ad) {
      // The cast throws ClassCastException for any FeedbackView that is not a BannerAdView, before
      // the container is touched.
      BannerAdView bannerAdView = (BannerAdView)ad;
      View nativeAd = this.activity.mNativeAdAContact;
      if(nativeAd != null) {
         nativeAd.setVisibility(View.INVISIBLE);
      }

   }

   @Override
   public final void onAdOpened() {
   }
}
