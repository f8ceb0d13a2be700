/*
 * Static helpers wire ads into activities. Referral views get a shared click handler. Banners go
 * to AdManager, and native placements go to ControllerCenter with a lifecycle observer on the
 * container. The interstitial is loaded through the Google Mobile Ads InterstitialAd API. The
 * static switchCounter is shared by requestAdConsent and checkAdPrivacy, so its parity decides
 * whether either of them makes a request at all.
 */
package map.mobile.number.caller.id.blocker;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import map.ly.mobile.number.caller.id.blocker.ad.AdHelper;
import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity;

public abstract class AdLauncher {

    public static boolean adEnabled;
    /**
     * Read by both consent helpers. Their even path leaves it unchanged, and their odd path adds
     * one. For example, 3 becomes 4, and the next call to either helper then makes a real request.
     */
    public static int switchCounter;

    public static final ActivityHook defaultConfig;

    static {
        // Built once when the class loads, with enabled set to true.
        ActivityHook config = new ActivityHook();
        config.enabled = true;
        defaultConfig = config;
    }

    /**
     * The root view and, if the layout has one, its btn_ad button share one ReferralClick handler.
     * The second ViewClickListener3 argument (0 for the root, 1 for the button) tells the two
     * apart. A null activity or root view fails the parameter check before any listener is set.
     */
    public static void bindInternalReferralAd(Activity activity, View internalReferralAdRootView, String analyticsState) {
        Objects2.checkParameterNotNull(activity, "activity");
        Objects2.checkParameterNotNull(internalReferralAdRootView, "internalReferralAdRootView");
        ReferralClick adClick = new ReferralClick(0, activity, analyticsState);
        internalReferralAdRootView.setOnClickListener(new ViewClickListener3(adClick, 0));
        // findViewById returns null when the layout has no R.id.btn_ad, and then only the root
        // view is clickable.
        Button adButton = internalReferralAdRootView.findViewById(R.id.btn_ad);
        if (adButton != null) {
            adButton.setOnClickListener(new ViewClickListener3(adClick, 1));
        }
    }

    /**
     * Binds referral clicks first, then attaches a banner lifecycle observer for adContainer, then
     * asks AdManager to show the banner slot. The caller's listener is wrapped in an
     * AdListenerAdapter of kind 2.
     */
    public static final void initInternalReferralBannerAd(ComponentActivity componentActivity, View internalReferralAdRootView, String analyticsState, FrameLayout adContainer, String adId, AdEventListener2 listener) {
        Objects2.checkParameterNotNull(componentActivity, "componentActivity");
        bindInternalReferralAd(componentActivity, internalReferralAdRootView, analyticsState);
        componentActivity.getLifecycle().addObserver(new AdHelper.AdapterBannerObserver(adContainer, componentActivity));
        AdManager.getInstance().showAd(componentActivity, adContainer, AdSlots.bannerSlot, adId, new AdListenerAdapter(listener, 2));
    }

    /**
     * Same flow as the banner helper, but with the fixed analytics state "travel_locator_other"
     * and no lifecycle observer. The activity is null-checked inside bindInternalReferralAd.
     */
    public static final void initTravelLocatorAd(BaseActivity activity, View internalReferralAdRootView, ViewGroup remoteAdContainer, String adId, AdEventListener2 listener) {
        Objects2.checkParameterNotNull(internalReferralAdRootView, "internalReferralAdRootView");
        Objects2.checkParameterNotNull(remoteAdContainer, "remoteAdContainer");
        bindInternalReferralAd(activity, internalReferralAdRootView, "travel_locator_other");
        AdManager.getInstance().showAd(activity, remoteAdContainer, AdSlots.bannerSlot, adId, new AdListenerAdapter(listener, 2));
    }

    /**
     * Shows the interstitial of the other-screens slot; callback.refresh is called once the ad
     * flow ends, shown or not.
     */
    public static void show(Activity activity, AdFlowCallback callback) {
        // Uses a default request with no extra targeting. The ad unit id is getString(1) of the
        // other-screens slot, and InterstitialFlow is the load callback that carries the outcome
        // to callback.
        AdManagerAdRequest request = new AdManagerAdRequest.Builder().build();
        InterstitialAd.load(activity, AdSlots.interBOtherSlot.getString(1), request, new AdHelper.InterstitialFlow(activity, callback));
    }

    public static void showNativeAd(ComponentActivity componentActivity, ViewGroup adContainer, AdUnit adUnit, String str, AdCallback callback) {
        // hook only supplies its enabled flag to config, so the CallbackAdapter of kind 21 always
        // starts with enabled true.
        ActivityHook hook = new ActivityHook();
        hook.enabled = true;
        ActivityHook config = new ActivityHook();
        config.enabled = hook.enabled;
        CallbackAdapter callbackAdapter = new CallbackAdapter(config, 21);
        ControllerCenter.getInstance().showAd(componentActivity, adContainer, adUnit, str, callbackAdapter, new AdCallbackWrapper(callback, 0));
        // The NativeAdObserver is registered after the show request, and it ties adContainer to
        // the activity's lifecycle.
        componentActivity.getLifecycle().addObserver(new AdHelper.NativeAdObserver(adContainer, componentActivity));
    }

    public static final void showSmallNativeAd(ComponentActivity componentActivity, ViewGroup adContainer, String str, AdCallback callback) {
        Objects2.checkParameterNotNull(componentActivity, "componentActivity");
        Objects2.checkParameterNotNull(adContainer, "adContainer");
        // Uses slot emptySlotE. If that slot is null, checkExpressionNotNull fails before any ad
        // request is made.
        AdUnit smallRectSlot = AdSlots.emptySlotE;
        Objects2.checkExpressionNotNull(smallRectSlot, "Locator411_NavSmall_B_All");
        showNativeAd(componentActivity, adContainer, smallRectSlot, str, callback);
    }

    public static final void showLocatorLargeAd(BaseActivity activity, ViewGroup adContainer, String str, AdCallback callback) {
        Objects2.checkParameterNotNull(adContainer, "adContainer");
        // Uses slot emptySlotD. Only adContainer is null-checked here, and showNativeAd does no
        // checks of its own.
        AdUnit navLargeSlot = AdSlots.emptySlotD;
        Objects2.checkExpressionNotNull(navLargeSlot, "Locator411_NavLarge_B_All");
        showNativeAd(activity, adContainer, navLargeSlot, str, callback);
    }

    // Requests only on even counter values; odd values report false and advance the counter.
    public static final void requestAdConsent(ComponentActivity componentActivity, final ExtendedDmMarker callback) {
        Objects2.checkParameterNotNull(componentActivity, "componentActivity");
        if (switchCounter % 2 == 0) {
            // True only on API 35 (VANILLA_ICE_CREAM) or newer. It is passed as
            // launchPermissionRequest's boolean flag.
            boolean consentForTravelTransition = Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM;
            // The second null check runs under the class lock, so two threads racing here do not
            // each create an instance.
            if (CallbackAdapter.instance == null) {
                synchronized (CallbackAdapter.class) {
                    if (CallbackAdapter.instance == null) {
                        CallbackAdapter.instance = new CallbackAdapter(0);
                    }
                }
            }
            // The result reaches callback through a ControllerCenter wrapper of kind 3. This
            // branch returns without changing switchCounter.
            CallbackAdapter.instance.launchPermissionRequest(componentActivity, consentForTravelTransition, new ControllerCenter(callback, 3));
            return;
        }
        callback.onResult(false);
        switchCounter++;
    }

    /**
     * Uses the same parity gate as requestAdConsent. On an even counter, IconHolder loads for
     * placement with the API 35 flag, and the result goes back through an AdManager of kind 3
     * wrapped in a ControllerCenter of kind 10. On an odd counter, callback gets false and the
     * counter advances.
     */
    public static final void checkAdPrivacy(ComponentActivity componentActivity, String placement, final CallLogEntryDao callback) {
        Objects2.checkParameterNotNull(componentActivity, "componentActivity");
        if (switchCounter % 2 == 0) {
            boolean canRequestAds = Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM;
            final AdManager adManager = new AdManager(callback, 3);
            IconHolder.getInstance().loadAd(componentActivity, placement, canRequestAds, new ControllerCenter(adManager, 10));
            return;
        }
        callback.onResult(false);
        switchCounter++;
    }
}
