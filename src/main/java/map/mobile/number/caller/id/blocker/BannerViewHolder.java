/*
 * Carries one Unity Ads BannerView in a final field assigned by the constructor.
 */
package map.mobile.number.caller.id.blocker;

import com.unity3d.services.banners.BannerView;

public final class BannerViewHolder {
   public final BannerView bannerView;

   public BannerViewHolder(BannerView bannerView) {
      this.bannerView = bannerView;
   }
}
