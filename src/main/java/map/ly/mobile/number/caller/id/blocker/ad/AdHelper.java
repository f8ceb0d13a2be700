package map.ly.mobile.number.caller.id.blocker.ad;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import map.mobile.number.caller.id.blocker.AdManager;
import map.mobile.number.caller.id.blocker.BannerAdManager;
import map.mobile.number.caller.id.blocker.ControllerCenter;
import map.mobile.number.caller.id.blocker.AdFlowCallback;
import map.mobile.number.caller.id.blocker.ViewGroupCallbacks;

/**
 * The app's ad helper: the lifecycle observers that follow an ad container's screen, and the
 * interstitial that ends a flow.
 */
public final class AdHelper {

    private AdHelper() {
    }

    /**
     * Passes the owner's resume, pause and destroy to the ad manager of one container; the manager
     * keeps state 1, 2 and 3 for them in onDetach, onRefresh and onBind.
     */
    public static class ContainerObserver implements DefaultLifecycleObserver {
        public final ViewGroup container;
        public final ComponentActivity activity;
        private final ViewGroupCallbacks manager;

        ContainerObserver(ViewGroup container, ComponentActivity activity, ViewGroupCallbacks manager) {
            this.container = container;
            this.activity = activity;
            this.manager = manager;
        }

        @Override
        public void onResume(LifecycleOwner owner) {
            manager.onDetach(container);
        }

        @Override
        public void onPause(LifecycleOwner owner) {
            manager.onRefresh(container);
        }

        @Override
        public void onDestroy(LifecycleOwner owner) {
            manager.onBind(container);
            activity.getLifecycle().removeObserver(this);
        }
    }

    /** Follows the banner of an internal referral ad slot (AdLauncher's banner path). */
    public static final class AdapterBannerObserver extends ContainerObserver {
        public AdapterBannerObserver(ViewGroup container, ComponentActivity activity) {
            super(container, activity, AdManager.getInstance());
        }
    }

    /** Follows the collapsed home banner of MainActivity. */
    public static final class CollapsedHomeBannerObserver extends ContainerObserver {
        public CollapsedHomeBannerObserver(ViewGroup container, ComponentActivity activity) {
            super(container, activity, BannerAdManager.instance);
        }
    }

    /** Follows a native ad shown through ControllerCenter. */
    public static final class NativeAdObserver extends ContainerObserver {
        public NativeAdObserver(ViewGroup container, ComponentActivity activity) {
            super(container, activity, ControllerCenter.getInstance());
        }
    }

    /**
     * Shows the loaded interstitial and tells the callback when the flow ends: true once the ad
     * was dismissed, false when it failed to load or show.
     */
    public static final class InterstitialFlow extends InterstitialAdLoadCallback {
        private final Activity activity;
        private final AdFlowCallback callback;

        public InterstitialFlow(Activity activity, AdFlowCallback callback) {
            this.activity = activity;
            this.callback = callback;
        }

        @Override
        public void onAdLoaded(InterstitialAd ad) {
            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    callback.refresh(true);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError error) {
                    callback.refresh(false);
                }
            });
            ad.show(activity);
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            callback.refresh(false);
        }
    }
}
