package map.mobile.number.caller.id.blocker;

import android.content.Context;

import androidx.activity.ComponentActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The provider-1 (AdMob) interstitial loader that InterstitialAdManager routes to; its call sites
 * named it AdController, the name the player contract holds. Loads run through AdLoadTask kind 1
 * and AdLoadTask2 step 2; a loaded ad is kept per unit until it is shown.
 */
public final class InterstitialAdController extends AdLoaderBase {
    public static final InterstitialAdController instance = new InterstitialAdController();

    public static InterstitialAdController getInstance() {
        return instance;
    }

    @Override
    public final BidConfig getConfig() {
        return AppContext.module.getSettings();
    }

    @Override
    public final int getAdType() {
        return 0;
    }

    @Override
    public final AdLoadRequest createRequest(AdUnit adUnit, boolean reload) {
        return new ScopedSource(adUnit, reload, true);
    }

    @Override
    public final AdLoadRequest newLoadRequest(AdUnit adUnit) {
        return new ScopedSource(adUnit, false, true);
    }

    @Override
    public final void fetchAd(Context context, AdLoadRequest request, ClientListener listener) {
        AppTaskExecutor.getInstance().postToMainThread(new AdLoadTask(this, request, new WeakReference(context), listener, context, 1));
    }

    /** An interstitial of the configured unit is loaded and not shown yet. */
    public final boolean hasCachedAd() {
        return getLoadedAd(getConfig().adKey) != null;
    }

    public final void loadAdInternal(Context context, AdUnit adUnit, boolean reload, ClientListener listener) {
        requestAd(context, adUnit, reload, listener);
    }

    public final void loadAdUncached(Context context, AdUnit adUnit, boolean reload, ClientListener listener) {
        load(context, adUnit, reload, listener);
    }

    /** Shows the unit's loaded interstitial; without one the show ends unshown and a load starts. */
    public final void showAdOrFetch(ComponentActivity activity, ShowRequest request, LoadCallback callback) {
        AdUnit unit = request.unit;
        FeedbackView ad = unit == null ? null : getLoadedAd(unit);
        if (ad instanceof InterstitialAdHolder && isReady(unit)) {
            onAdAvailable(unit, null);
            InterstitialAd interstitialAd = ((InterstitialAdHolder) ad).interstitialAd;
            interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this, new CallbackDispatcher(this, request.showMode, request, callback, 1), new AtomicBoolean(false), request, new WeakReference(activity)));
            interstitialAd.show(activity);
            return;
        }
        callback.onFinished(false);
        if (unit != null) {
            loadAd(activity, unit);
        }
    }
}
