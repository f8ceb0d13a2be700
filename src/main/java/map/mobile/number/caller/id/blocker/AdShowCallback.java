package map.mobile.number.caller.id.blocker;

import com.unity3d.ads.IUnityAdsShowListener;

/** The Unity show callback AdLoadTask2's show step hands to AdContext.showAd. */
public interface AdShowCallback extends IUnityAdsShowListener {
}
