package map.mobile.number.caller.id.blocker;

import com.unity3d.services.banners.BannerView;

/** Base of the app's Unity banner listeners: what BannerAdManager2 finds on a banner view it takes down. */
public abstract class BaseBannerListener implements BannerView.IListener {
}
