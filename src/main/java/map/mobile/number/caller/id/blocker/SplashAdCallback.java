package map.mobile.number.caller.id.blocker;

import android.content.Context;

import map.ly.mobile.number.caller.id.blocker.module.splash.SplashActivity;

public interface SplashAdCallback {
    void onSplashLoaded(SplashActivity splashActivity, AdUnit adUnit);

    void showSplashAd(Context context, AdLoadRequest adLoadRequest, ClientListener clientListener);
}
