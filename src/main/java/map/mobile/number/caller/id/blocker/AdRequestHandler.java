package map.mobile.number.caller.id.blocker;

import androidx.activity.ComponentActivity;

import map.ly.mobile.number.caller.id.blocker.module.splash.SplashActivity;

/** The ad module's request handler: loads an ad for a placement and shows the splash ad. */
public interface AdRequestHandler {
    boolean hasActiveHandler();

    void loadAd(ComponentActivity activity, String placement, boolean canRequestAds, ControllerCenter controller);

    void onShowSplash(SplashActivity splashActivity, AdUnit adUnit);
}
