/*
 * Loads and shows app-open ads through one shared instance. showAdOrFetch wraps the caller's
 * callback in a CallbackDispatcher and, by the request's showMode, calls showAd at once or after
 * showing a dialog and waiting a delay. showAd runs a chain of checks (initialized, activity
 * present, pause since the last full-screen ad over, unit ID set, ads allowed, no load running,
 * launcher enabled) and then either shows the loaded AppOpenAd or starts a load and reports
 * failure. fetchAd does the loading: it sets unit IDs and expiry and then, under a lock, reuses a
 * valid ad, parks the listener while a load runs, or marks a new load and posts it to the main
 * thread. registerCallbacks must run first to attach the lifecycle listeners that keep
 * currentActivity and pendingShow current.
 */
package map.mobile.number.caller.id.blocker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import map.ly.mobile.number.caller.id.blocker.module.LocatorApp;

public final class AppOpenAdManager extends AdLoaderBase {

    /**
     * Shared instance; the fields below hold per-app ad state, so a second instance would keep
     * separate state.
     */
    public static final AppOpenAdManager instance = new AppOpenAdManager();

    public final AtomicBoolean loading = new AtomicBoolean(false);

    public final AtomicBoolean showRequested = new AtomicBoolean(false);

    /**
     * Cleared by cleanup; while true, fetchAd loads even when the config defers loading.
     */
    public final AtomicBoolean dismissing = new AtomicBoolean(false);

    public final AppOpenTask loadTimeout = new AppOpenTask(this, /* variant */ 0);

    /**
     * Set only by prepareRequest from the module's permission; most failure paths and
     * registerCallbacks reset it to false.
     */
    public boolean adFailed = false;

    /**
     * Read by isActivityEligible and showAdForKey to find the activity to show over; held weakly,
     * so a finished activity can be collected and get() then returns null.
     */
    public WeakReference currentActivity = null;

    public WeakReference lastActivity = null;

    /**
     * registerCallbacks resets this to 1 and lastLoadTime to 0; isExpired measures from
     * AdLoaderBase.lastLoadTime instead of this field.
     */
    public int state = 1;

    public long lastLoadTime = 0;

    public long loadStartTime = 0;

    public AdCoverDialog loadedAd = null;

    public AdCoverDialog loadingAd = null;

    /**
     * Weak handle on the request most recently passed to showAdOrFetch.
     */
    public WeakReference pendingRequest = null;

    /**
     * When true, cleanup restarts the config's resumeHandler (onDestroy then onStartup); both
     * cleanup and the early exit in showAdOrFetch mode 1 clear it.
     */
    public boolean pendingShow = false;

    /** A show on the app's return waits for the next resume (ActivityLifecycleForwarder). */
    public boolean showPending = false;

    public boolean adShown = false;

    public final HashMap loadedAds = new HashMap();

    public final AppOpenTask showTimeout = new AppOpenTask(this, /* variant */ 1);

    /**
     * Added to LocatorApp.listeners by registerCallbacks.
     */
    public final ActivityLifecycleListener activityCallback = new ActivityLifecycleListener(this, 2);

    public final AppOpenTask destroyCallback = new AppOpenTask(this, /* variant */ 2);

    /**
     * Posted to the main thread elsewhere; cleanup removes any pending run of it.
     */
    public final AppOpenTask resumeCallback = new AppOpenTask(this, /* variant */ 3);

    /**
     * Added to LocatorApp.adSlots by registerCallbacks.
     */
    public final AdDismissCallback lifecycleObserver = new AdDismissCallback(this, /* variant */ 0);


    /**
     * Whether the pause after the last full-screen ad (AdLoaderBase.lastLoadTime) is over at time,
     * so an app-open ad may show.
     */
    public final boolean isExpired(long time) {
        // Example: with interval 30000, a last load at 100000 and time 125000, the gap is 25000,
        // so this returns false; at time 130000 it returns true.
        return time - AdLoaderBase.lastLoadTime >= AppContext.instance.config().interval;
    }

    /**
     * The check before a show: the show fails (adFailed) when the module does not allow ads, as
     * for a subscriber.
     */
    public final void prepareRequest(BidConfig settings, AdUnit unit, String placement) {
        adFailed = !AppContext.module.isAllowed();
    }

    /**
     * True only when a loaded ad exists for the unit, its slot-1 load state is 1 and slot 1 has
     * not expired; the unit is queried only after a loaded ad is found.
     */
    @Override
    public final boolean isReady(AdUnit unit) {
        boolean ready = this.getLoadedAd(unit) != null;
        if (ready) {
            ready = unit.getLoadState(1) == 1 && !unit.isExpired(1);
        }

        return ready;
    }

    /**
     * The callback must be a CallbackDispatcher because every branch casts it. Each failure branch
     * calls onError(null) and then onFinished(false). The success branch calls onAdReady and then
     * passes the rest of the reporting to FullScreenCallback.
     */
    public final void showAd(final Activity activity, final ShowRequest request, final LoadCallback callback) {
        final AppContext context = AppContext.instance;
        // Before init nothing else is checked and adFailed is left unchanged.
        if (!context.isInitialized()) {
            ((CallbackDispatcher) callback).onError(null);
            ((CallbackDispatcher) callback).onFinished(false);
        } else if (activity == null) {
            adFailed = false;
            // Decodes an obfuscated string; the result is unused.
            byte[] data = {};
            byte[] key = {};
            int i = 0;
            int k = 0;
            while (i < data.length) {
                if (k >= 8) {
                    k = 0;
                }
                data[i] ^= key[k];
                i++;
                k++;
            }
            new String(data, StandardCharsets.UTF_8);
            ((CallbackDispatcher) callback).onError(null);
            ((CallbackDispatcher) callback).onFinished(false);
        } else if (!this.isExpired(AdManager.instance.getClock().getTime())) {
            byte[] data = {};
            byte[] key = {};
            int i = 0;
            int k = 0;
            while (i < data.length) {
                if (k >= 8) {
                    k = 0;
                }
                data[i] ^= key[k];
                i++;
                k++;
            }
            new String(data, StandardCharsets.UTF_8);
            ((CallbackDispatcher) callback).onError(null);
            ((CallbackDispatcher) callback).onFinished(false);
        } else if (request.unit != null && !TextUtils.isEmpty(request.unit.getUnitId(1))) {
            final WeakReference reference = new WeakReference(activity);
            // prepareRequest must run before the adFailed test, because that test reads the value
            // prepareRequest just set.
            this.prepareRequest(context.getSettings(), request.unit, request.placement);
            if (this.adFailed) {
                byte[] data = {};
                byte[] key = {};
                int i = 0;
                int k = 0;
                while (i < data.length) {
                    if (k >= 8) {
                        k = 0;
                    }
                    data[i] ^= key[k];
                    i++;
                    k++;
                }
                new String(data, StandardCharsets.UTF_8);
                ((CallbackDispatcher) callback).onError(null);
                ((CallbackDispatcher) callback).onFinished(false);

            } else if (AdLoaderBase.loading) {
                byte[] data = {};
                byte[] key = {};
                int i = 0;
                int k = 0;
                while (i < data.length) {
                    if (k >= 8) {
                        k = 0;
                    }
                    data[i] ^= key[k];
                    i++;
                    k++;
                }
                new String(data, StandardCharsets.UTF_8);
                ((CallbackDispatcher) callback).onError(null);
                ((CallbackDispatcher) callback).onFinished(false);

            } else {
                // A disabled launcher config blocks the show unless the request overrides the
                // config.
                if (!request.overrideConfig && context.config().launcher != null && !context.config().launcher.enabled) {
                    adFailed = false;
                    byte[] data = {};
                    byte[] key = {};
                    int i = 0;
                    int k = 0;
                    while (i < data.length) {
                        if (k >= 8) {
                            k = 0;
                        }
                        data[i] ^= key[k];
                        i++;
                        k++;
                    }
                    new String(data, StandardCharsets.UTF_8);
                    ((CallbackDispatcher) callback).onError(null);
                    ((CallbackDispatcher) callback).onFinished(false);

                } else {
                    AppOpenAdAdapter adapter = (AppOpenAdAdapter) this.getLoadedAd(request.unit);
                    // All three conditions are needed: an adapter, its AppOpenAd, and isReady for
                    // the unit.
                    if (adapter != null && adapter.appOpenAd != null && this.isReady(request.unit)) {
                        final AppOpenAd appOpenAd = adapter.appOpenAd;
                        ((CallbackDispatcher) callback).onAdReady(adapter);
                        byte[] data = {};
                        byte[] key = {};
                        int i = 0;
                        int k = 0;
                        while (i < data.length) {
                            if (k >= 8) {
                                k = 0;
                            }
                            data[i] ^= key[k];
                            i++;
                            k++;
                        }
                        new String(data, StandardCharsets.UTF_8);
                        // The request's immersive flag is used when the request overrides the
                        // config or the config does not force its own; otherwise the config's
                        // immersiveMode wins.
                        if (request.overrideConfig || !context.config().overrideImmersive) {
                            appOpenAd.setImmersiveMode(request.immersive);
                        }else {
                            appOpenAd.setImmersiveMode(context.config().immersiveMode);
                        }

                        final CallbackDispatcher disp = (CallbackDispatcher)callback;

                        // The content callback must be set before show() so that dismissal and
                        // show errors reach the dispatcher and adapter.
                        appOpenAd.setFullScreenContentCallback(new FullScreenCallback(AppOpenAdManager.this, reference, request, disp, adapter));
                        appOpenAd.show((Activity)reference.get());
                    } else {
                        adFailed = false;
                        byte[] data = {};
                        byte[] key = {};
                        int i = 0;
                        int k = 0;
                        while (i < data.length) {
                            if (k >= 8) {
                                k = 0;
                            }
                            data[i] ^= key[k];
                            i++;
                            k++;
                        }
                        new String(data, StandardCharsets.UTF_8);
                        // A show with no ready ad still starts a load for next time unless loading
                        // is deferred; the current show is reported as failed either way.
                        if (request.overrideConfig || !AppContext.instance.config().deferLoading) {
                            this.requestAd((Context)reference.get(), request.unit, request.overrideConfig, null);
                        }

                        ((CallbackDispatcher) callback).onError(null);
                        ((CallbackDispatcher) callback).onFinished(false);
                    }
                }
            }
        } else {
            adFailed = false;
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            ((CallbackDispatcher) callback).onError(null);
            ((CallbackDispatcher) callback).onFinished(false);
        }
    }

    @Override
    public final AdLoadRequest createRequest(AdUnit unit, boolean userRequested) {
        // Built with true as the second argument, unlike newLoadRequest.
        return new AdRequestImpl(unit, true, userRequested);
    }

    /**
     * Resets the show state and hooks this manager into the app.
     */
    public final void registerCallbacks(final LocatorApp app, AdUnit unit) {
        adFailed = false;
        state = 1;
        lastLoadTime = 0;

        // Removing before adding keeps a repeated call from registering the same listener twice.
        app.listeners.remove(activityCallback);
        app.adSlots.remove(lifecycleObserver);
        app.listeners.add(activityCallback);
        app.adSlots.add(lifecycleObserver);


        // Loads eagerly at registration unless the config defers loading.
        if (!AppContext.instance.config().deferLoading) {
            this.requestAd(app.getApplicationContext(), unit,
                    false, null);
        }

        // A resume handler is created only once, and only when the config mode is not -1.
        if (AppContext.instance.config().mode != -1 && AppContext.instance.config().resumeHandler == null) {
            AppContext.instance.config().resumeHandler = new IconHolder(
                    this,
                    3
            );
        }

    }

    public final void showAdOrFetch(Activity activity,  ShowRequest request,  LoadCallback callback) {
        int mode = request.showMode;
        WeakReference activityRef = new WeakReference(activity);
        pendingRequest = new WeakReference(request);
        // Every path below hands this dispatcher, not the raw callback, to showAd.
        CallbackDispatcher disp = new CallbackDispatcher(this, mode, request, callback, /* variant */ 0);

        if (mode == 0) {
            this.showAd((Activity)activityRef.get(), request, disp);
        } else {
            Dialog dialog = request.dialog;
            if (mode == 1) {
                if (dialog != null) {
                    long delay = request.delayMillis;
                    // The pause is tested at now minus the delay, so it must have ended at least
                    // delay ms earlier. Example: interval 30000, last load 0, delay 1000, now
                    // 30500 gives 29500, which is too early, so the show fails.
                    if (!this.isExpired(AdManager.instance.getClock().getTime() - delay)) {
                        if (AppContext.instance.config().resumeHandler != null && this.currentActivity != null) {
                            try {
                                AppContext.instance.config().resumeHandler.onDestroy();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        this.pendingShow = false;
                        // This early exit reports to the raw callback, which may be null, and not
                        // to the dispatcher.
                        if (callback != null) {
                            callback.onError(null);
                            callback.onFinished(false);
                        }
                        return;
                    }

                    if (this.isReady(request.unit)) {
                        if (!dialog.isShowing()) {
                            dialog.show();
                        }

                        // Mode 1 with a ready ad keeps the dialog up and runs DelayedShow after
                        // delayMillis on the main thread.
                        AppTaskExecutor.getInstance().postToMainThreadDelayed(new DelayedShow(this, request, activityRef, disp, callback), delay);
                        return;
                    }
                }
            } else if (mode == 2) {
                if (dialog != null && !this.isReady(request.unit)) {
                    this.showAd((Activity)activityRef.get(), request, disp);
                    return;
                }
            }

            // Every path that has not returned above ends in an immediate showAd.
            this.showAd((Activity)activityRef.get(), request, disp);
        }

    }

    public final boolean isActivityEligible() {
        boolean eligible;
        // Requires a live current activity that is not the ads SDK's AdActivity and whose class is
        // not in the config's excludedActivities.
        if (this.currentActivity != null && this.currentActivity.get() != null && !(this.currentActivity.get() instanceof AdActivity) && !AppContext.instance.config().excludedActivities.contains(((Activity)this.currentActivity.get()).getClass())) {
            eligible = true;
        } else {
            eligible = false;
        }

        return eligible;
    }

    /**
     * Cancels a queued resumeCallback and, when a show was pending, restarts the resume handler;
     * exceptions from the handler are printed, not thrown.
     */
    public final void cleanup() {
        this.dismissing.set(false);
        AppTaskExecutor.getInstance().removeFromMainThread(resumeCallback);
        if (AppContext.instance.config().resumeHandler != null && this.currentActivity != null && this.pendingShow) {
            try {
                AppContext.instance.config().resumeHandler.onDestroy();
                AppContext.instance.config().resumeHandler.onStartup();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        this.pendingShow = false;
    }

    /**
     * Shows the app-open ad that just loaded (the AppOpenAdCallback of a load that was not a
     * forced reload) over the current activity, as a show of placement.
     */
    public final void show(Context context, AppOpenAdAdapter ad, String placement) {
        showAdForKey(placement, null);
    }

    public final void showAdForKey( String placement,  LoadCallback callback) {
        // Without an eligible activity no request is built; the resume handler is torn down and
        // the callback, if given, gets only onFinished(false).
        if (this.isActivityEligible()) {
            Activity current = (Activity)this.currentActivity.get();
            // The request is filled from the config's adKey and mode plus the given placement.
            ShowRequest request = new ShowRequest(
                   AppContext.instance.config().adKey, placement, null,
                    1000L,
                    0,false, AppContext.instance.config().mode,
                    false);
            this.showAdOrFetch(current, request, callback);
        } else {
            byte[] data = {};
            byte[] key = {};
            int i = 0;
            int k = 0;
            while (i < data.length) {
                if (k >= 8) {
                    k = 0;
                }
                data[i] ^= key[k];
                i++;
                k++;
            }
            new String(data, StandardCharsets.UTF_8);
            if (AppContext.instance.config().resumeHandler != null && this.currentActivity != null) {
                AppContext.instance.config().resumeHandler.onDestroy();
            }

            this.cleanup();
            this.pendingShow = false;
            if (callback != null) {
                ((CallbackDispatcher) callback).onFinished(false);
            }
        }

    }


    @Override
    public final int getAdType() {
        // The same 1 this class passes as the slot index to the AdUnit getters and setters.
        return 1;
    }


    @Override
    public final FullScreenConfig getConfig() {
        return AppContext.instance.config();
    }


    @Override
    public final AdLoadRequest newLoadRequest(AdUnit unit) {
        // Built with false for both flags, so fetchAd treats it as a plain load that neither
        // overrides the config nor forces a reload.
        return new AdRequestImpl(unit, false, false);
    }


    @Override
    public final void fetchAd(
            Context context,
             AdLoadRequest loadRequest,
             ClientListener reporter) {
        AdRequestImpl request = (AdRequestImpl) loadRequest;
        ClientListener listener = reporter;
        AppContext app = AppContext.instance;

        // Returns without calling the listener when the SDK is not initialized or the context is
        // null.
        if (!app.isInitialized() || context == null) {
            return;
        }

        AdManager.instance.getClock();
        if (app.config().launcher != null) {
            Activity hostActivity = this.currentActivity != null ? (Activity) this.currentActivity.get() : null;
        }

        // Deferred loading stops here unless the request overrides the config or an ad is being
        // dismissed.
        if (!request.overrideConfig && app.config().deferLoading && !this.dismissing.get()) {
            // Loading is deferred; the decoded string is unused.
            byte[] data = {};
            byte[] key = {};
            int i = 0;
            int k = 0;
            while (i < data.length) {
                if (k >= 8) {
                    k = 0;
                }
                data[i] ^= key[k];
                i++;
                k++;
            }
            new String(data, StandardCharsets.UTF_8);
        } else {

            if (app.isTestMode()) {
                byte[] data = {};
                byte[] key = {};
                int i = 0;
                int k = 0;
                while (i < data.length) {
                    if (k >= 8) {
                        k = 0;
                    }
                    data[i] ^= key[k];
                    i++;
                    k++;
                }
                String unitId = new String(data, StandardCharsets.UTF_8);
                request.unit.setUnitId(1, unitId);
            }else{
                // The override flag chooses which key pair (override or default, each with its
                // fallback) supplies the unit IDs.
                BaseAdController.applyUnitIds(
                        context, request.unit, request.overrideConfig ? AdConstants.overrideKey : AdConstants.defaultKey, request.overrideConfig ? AdConstants.overrideFallbackKey : AdConstants.defaultFallbackKey
                );
            }
            // Slot-1 expiry comes from the config, with 14,040,000 ms (234 minutes) when the
            // config is null.
            request.unit.setExpiryMillis(1, app.config() == null ? 14_040_000L : app.config().adExpiryMillis);
            Context applicationContext = context.getApplicationContext();
            WeakReference reference = new WeakReference(applicationContext);
            // The application context is held weakly; if it is gone, or no slot-1 ID was set, the
            // fetch ends without calling the listener.
            if (reference.get() == null || TextUtils.isEmpty(request.unit.getUnitId(1))) {
                byte[] data = {};
                byte[] key = {};
                int i = 0;
                int k = 0;
                while (i < data.length) {
                    if (k >= 8) {
                        k = 0;
                    }
                    data[i] ^= key[k];
                    i++;
                    k++;
                }
                new String(data, StandardCharsets.UTF_8);
                return;
            }

            // The check and the mark below are made under the lock, so two concurrent fetches
            // cannot both start a load for the unit.
            synchronized (this.lock) {
                // forceReload skips both reuse checks and always starts a new load.
                if (!request.forceReload) {
                    // A still-valid ad is handed straight to the listener and no load starts.
                    if (this.hasValidAd(request.unit)) {
                        byte[] data = {};
                        byte[] key = {};
                        int i = 0;
                        int k = 0;
                        while (i < data.length) {
                            if (k >= 8) {
                                k = 0;
                            }
                            data[i] ^= key[k];
                            i++;
                            k++;
                        }
                        new String(data, StandardCharsets.UTF_8);

                        if (listener != null) {
                            listener.onLoaded((AppOpenAdAdapter) getLoadedAd(request.unit));
                        }
                        return;
                    }

                    // Load state 0 is set by this method when a load starts, so a second caller
                    // only stores its listener in pendingCallback.
                    if (request.unit.getLoadState(1) == 0) {
                        byte[] data = {};
                        byte[] key = {};
                        int i = 0;
                        int k = 0;
                        while (i < data.length) {
                            if (k >= 8) {
                                k = 0;
                            }
                            data[i] ^= key[k];
                            i++;
                            k++;
                        }
                        new String(data, StandardCharsets.UTF_8);

                        pendingCallback = listener;
                        return;
                    }
                }

                // Marks the load as in progress and clears forceReload, so a later fetch does not
                // force another reload.
                request.unit.setLoadState(1, 0);
                request.forceReload = false;
            }

            // Begin a fresh fetch.
            adFailed = false;
            // The unit's previous ad and state are cleared before the new load is posted.
            onAdCleared(request.unit);
            resetState(request.unit);
            byte[] data = {};
            byte[] key = {};
            int i = 0;
            int k = 0;
            while (i < data.length) {
                if (k >= 8) {
                    k = 0;
                }
                data[i] ^= key[k];
                i++;
                k++;
            }
            new String(data, StandardCharsets.UTF_8);

            if (app.config().launcher != null) {
                Activity hostActivity = this.currentActivity != null ? (Activity) this.currentActivity.get() : null;
                this.loading.get();
                request.unit.getLoadState(1);
            }

            // The actual load runs later on the main thread in AdLoadTask, with the weak
            // application-context reference and the listener.
            AppTaskExecutor.getInstance().postToMainThread(new AdLoadTask(this, request, reference, listener, context, 0));

        }
    }
}
