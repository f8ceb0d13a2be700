package map.mobile.number.caller.id.blocker;

import android.content.Context;

import map.ly.mobile.number.caller.id.blocker.module.splash.SplashActivity;

public interface SplashAdCallback {
    void onSplashLoaded(SplashActivity splashActivity, AdUnit adUnit);

    /** Loads the ad of the request and tells the listener. */
    void fetchAd(Context context, AdLoadRequest adLoadRequest, ClientListener clientListener);
}
