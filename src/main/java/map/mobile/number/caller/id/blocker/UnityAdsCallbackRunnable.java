/*
 * Runnable that passes one stored listener and error to a UnityAds static method chosen by kind: 0
 * calls f, and any other value calls e. kind is fixed at construction, so the call is chosen when
 * the runnable is built, and both values are handed over unchanged.
 */
package map.mobile.number.caller.id.blocker;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

public final class UnityAdsCallbackRunnable implements Runnable {

    public final int kind;

    public final IUnityAdsInitializationListener listener;

    public final Throwable error;

    public UnityAdsCallbackRunnable(IUnityAdsInitializationListener listener, Throwable error, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.error = error;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                Throwable throwable = error;
                UnityAds.f(listener, throwable);
                break;
            default:
                throwable = error;
                UnityAds.e(listener, throwable);
                break;
        }
    }
}
