package map.mobile.number.caller.id.blocker;

import com.unity3d.ads.IUnityAdsLoadListener;

/** The per-unit Unity load listener UnityAdLoaderBase keeps until the load reports. */
public interface AdListener2 extends IUnityAdsLoadListener {
}
