/*
 * Runnable that performs one deferred step of loading or showing an ad, chosen by step: steps 0
 * and 2 start an app-open or interstitial load, while step 1 and every other value close a loading
 * dialog and then show an ad. The two constructors fill the same generic fields with different
 * meanings, so the casts in run only hold when load steps come from the first constructor and show
 * steps from the second. Load steps stamp the request's start time and arm a watchdog before
 * calling the Ads SDK. Show steps report a null result and clear the running flag when the
 * activity is gone.
 */
package map.mobile.number.caller.id.blocker;

import android.app.Dialog;
import android.content.Context;

import androidx.activity.ComponentActivity;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.lang.ref.WeakReference;

public final class AdLoadTask2 implements Runnable {
    /**
     * Held weakly so a pending task does not keep the activity alive; show steps check it and fall
     * back to a null result once it has been cleared.
     */
    public final WeakReference activityRef;
    /**
     * Load steps: the listener handed to the watchdog; show steps: the show callback.
     */
    public final Object callback;
    /**
     * Load steps: the context given to the SDK load callback; show steps: the flow listener told
     * when the show cannot happen.
     */
    public final Object extra;
    public final BaseAdController owner;
    /**
     * The request builder for load steps, the ShowRequest for show steps.
     */
    public final Object payload;
    /**
     * 0 loads an app-open ad, 1 shows through the interstitial manager, 2 loads an interstitial,
     * and any other value shows through AdContext.
     */
    public final int step;
    /**
     * Load steps: the request holder whose ad unit is stamped and read; show steps: the activity
     * to show on.
     */
    public final Object target;

    public AdLoadTask2(BaseAdController adLoader, AdManagerAdRequest.Builder builder, AdLoadRequest requestHolder, WeakReference weakReference, ClientListener loadListener, Context context, int step) {
        this.step = step;
        this.owner = adLoader;
        this.payload = builder;
        this.target = requestHolder;
        this.activityRef = weakReference;
        this.callback = loadListener;
        this.extra = context;
    }

    @Override
    public final void run() {
        AdFlowListener flowListener;
        switch (this.step) {
            case 0:
                AppOpenAdManager appOpenAdManager = (AppOpenAdManager) this.owner;
                appOpenAdManager.getClass();
                AppContext.instance.getSettings().getClass();
                // 60000 ms, one minute, caps the HTTP request made by this load.
                AdManagerAdRequest adManagerAdRequest = ((AdManagerAdRequest.Builder) this.payload).setHttpTimeoutMillis(60000).build();
                AdRequestImpl adRequestImpl = (AdRequestImpl) this.target;
                // Records the load start time in epoch milliseconds on the unit before the
                // watchdog is armed, so the timer and the stamp describe the same attempt.
                adRequestImpl.unit.setLong(1, System.currentTimeMillis());
                // The watchdog is started before AppOpenAd.load so it is already running when the
                // SDK call begins.
                appOpenAdManager.startLoadTimer(adRequestImpl.unit, new AdLoadWatchdog(appOpenAdManager, adRequestImpl, new WeakReference((Context) this.activityRef.get()), (AppEventReporter) this.callback));
                // The ad unit id is trimmed before use; the SDK gets the application context of
                // the held activity, while the load callback gets the separate extra context.
                AppOpenAd.load(((Context) this.activityRef.get()).getApplicationContext(), adRequestImpl.unit.getString(1).trim(), adManagerAdRequest, new AppOpenAdCallback(appOpenAdManager, adRequestImpl, (Context) this.extra));
                return;
            case 1:
                ShowRequest adLoadParams = (ShowRequest) this.payload;
                InterstitialAdManager interstitialManager = (InterstitialAdManager) this.owner;
                interstitialManager.getClass();
                try {
                    Dialog dialog = adLoadParams.dialog;
                    Context context = dialog.getContext();
                    // A showing dialog whose context is null or restricted is only made cancelable
                    // by back and outside touch, not dismissed; otherwise it is dismissed. Any
                    // exception is printed and ignored so the show still goes ahead.
                    if (dialog.isShowing()) {
                        if (context == null || context.isRestricted()) {
                            dialog.setCancelable(true);
                            dialog.setCanceledOnTouchOutside(true);
                        } else {
                            dialog.dismiss();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // With the activity still alive the ad is shown on the target activity; otherwise
                // the flow listener gets a null result and is marked not running.
                if (this.activityRef.get() != null) {
                    interstitialManager.showAdOnActivity((ComponentActivity) this.target, adLoadParams, (ControllerCenter) this.callback);
                    return;
                }
                flowListener = (CallLogEntryDao) this.extra;
                flowListener.onResult(null);
                flowListener.setRunning(false);
                return;
            case 2:
                InterstitialAdController interstitialLoader = (InterstitialAdController) this.owner;
                interstitialLoader.getConfig().getClass();
                AdManagerAdRequest adManagerAdRequest2 = ((AdManagerAdRequest.Builder) this.payload).setHttpTimeoutMillis(60000).build();
                ScopedSource interstitialRequest = (ScopedSource) this.target;
                interstitialRequest.adKey.setLong(1, System.currentTimeMillis());
                interstitialLoader.startLoadTimer(interstitialRequest.adKey, new AdLoadWatchdog(interstitialLoader, interstitialRequest, new WeakReference((Context) this.activityRef.get()), (ClientListener) this.callback));
                // Unlike step 0, this load passes the held activity itself as context and uses the
                // ad unit id untrimmed.
                InterstitialAd.load((Context) this.activityRef.get(), interstitialRequest.adKey.getString(1), adManagerAdRequest2, new InterstitialLoadCallback(interstitialLoader, interstitialRequest, (Context) this.extra));
                return;
            default:
                // Same dialog handling and fallback as step 1, but the ad is shown through
                // AdContext with an AdShowCallback.
                ShowRequest adLoadParams2 = (ShowRequest) this.payload;
                AdContext adContext = (AdContext) this.owner;
                adContext.getClass();
                try {
                    Dialog dialog2 = adLoadParams2.dialog;
                    Context context2 = dialog2.getContext();
                    if (dialog2.isShowing()) {
                        if (context2 == null || context2.isRestricted()) {
                            dialog2.setCancelable(true);
                            dialog2.setCanceledOnTouchOutside(true);
                        } else {
                            dialog2.dismiss();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (this.activityRef.get() != null) {
                    adContext.showAd((ComponentActivity) this.target, adLoadParams2, (AdShowCallback) this.callback);
                    return;
                }
                flowListener = (CallLogEntryDao) this.extra;
                flowListener.onResult(null);
                flowListener.setRunning(false);
                return;
        }
    }

    /**
     * Constructor for the show steps: payload is the ShowRequest, target the activity, callback
     * the show callback and extra the flow callback.
     */
    public AdLoadTask2(BaseAdController controller, ShowRequest requestParams, WeakReference weakReference, ComponentActivity componentActivity, CallLogEntryDao showCallback, CallLogEntryDao flowCallback, int step) {
        this.step = step;
        this.owner = controller;
        this.payload = requestParams;
        this.activityRef = weakReference;
        this.target = componentActivity;
        this.callback = showCallback;
        this.extra = flowCallback;
    }
}
