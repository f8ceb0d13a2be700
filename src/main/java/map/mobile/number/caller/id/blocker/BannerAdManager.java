/*
 * Keeps banner AdViews for ad slots, where a slot is a container whose tag string serves as its
 * key. loadBannerAd stores a slot's config, callback and key name under the shared lock. It then
 * does one of three things: reuses a cached AdViewHolder and shows it through showCachedAd, builds
 * a new view through createAdView and recordLoadTime, or parks a listener on the unit. The
 * container hooks onDetach, onRefresh and onBind resume, pause or tear down a slot. They share the
 * inherited per-slot and per-unit maps (slot state, slots, callbacks, retry counts, scheduled
 * tasks, refreshFlags). requestAd serves requests that have no container and uses the empty string
 * as their slot key.
 */
package map.mobile.number.caller.id.blocker;

import android.app.Activity;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.concurrent.ConcurrentHashMap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

/**
 * One process-wide instance holds all banner state. Every caller reaches the same maps through
 * getInstance, so a change made for one slot is visible to all others.
 */
public final class BannerAdManager extends AdViewManager implements AdLoader {

    /**
     * Created eagerly when the class loads, so getInstance never returns null and never builds a
     * second instance.
     */
    public static final BannerAdManager instance = new BannerAdManager();

    public static BannerAdManager getInstance() {
        return instance;
    }
    /**
     * Set to 3 when requestAd hands back a cached, unexpired banner, and reset to -1 whenever
     * onBind or onRefresh runs for any slot.
     */
    public int lastIndex = -1;
    /**
     * Slot key to the AdView built by createAdView. onBind removes and destroys the entry for its
     * slot. Because ConcurrentHashMap rejects null keys and values, createAdView only stores a
     * view when the slot key is non-null.
     */
    public final ConcurrentHashMap adViews = new ConcurrentHashMap<>();

    /**
     * Returns NAME_WITH_EXTRAS when the request extras hold a non-blank string under the looked-up
     * key, and NAME_DEFAULT otherwise. Any exception inside the try, such as null options or
     * extras, is printed and leads to the default. A null format is read outside the try, so its
     * NullPointerException reaches the caller.
     */
    public static String resolveSourceName(AdConfig4 config) {
        try {
            BaseBundle extras = config.options.extras;
            byte[] encoded = {};
            byte[] key = {};
            int i = 0;
            int k = 0;
            while (i < encoded.length) {
                if (k >= 8) {
                    k = 0;
                }
                encoded[i] ^= key[k];
                i++;
                k++;
            }
            Charset charset = StandardCharsets.UTF_8;
            // getString yields null for an absent key. The trim check also treats a value made
            // only of whitespace as absent, so "  " gives the default.
            String value = extras.getString(new String(encoded, charset));
            if (value != null && !TextUtils.isEmpty(value.trim()))
                return AdConstants.NAME_WITH_EXTRAS;
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        // Calling getClass on a null format throws NullPointerException, so the default is
        // returned only for a config with a format.
        config.format.getClass();
        return AdConstants.NAME_DEFAULT;
    }

    /**
     * Same lookup as resolveSourceName, but yields the label constants. loadBannerAd passes both
     * results to applyUnitIds when remote config is off.
     */
    public static String resolveSourceLabel(AdConfig4 config) {
        try {
            BaseBundle extras = config.options.extras;
            byte[] encoded = {};
            byte[] key = {};
            int i = 0;
            int k = 0;
            while (i < encoded.length) {
                if (k >= 8) {
                    k = 0;
                }
                encoded[i] ^= key[k];
                i++;
                k++;
            }
            Charset charset = StandardCharsets.UTF_8;
            String value = extras.getString(new String(encoded, charset));
            if (value != null && !TextUtils.isEmpty(value.trim()))
                return AdConstants.LABEL_WITH_EXTRAS;
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        config.format.getClass();
        return AdConstants.LABEL_DEFAULT;
    }

    /**
     * True only when adView is the first AdView child of container and is parented by it. If the
     * container holds two AdViews and adView is the second, findAdView returns the first and the
     * check fails.
     */
    public static boolean isAdAttached(ViewGroup container, AdView adView) {
        if (container != null && adView != null) {
            AdView current = findAdView(container);
            return current == adView
                    && adView.getParent() != null
                    && adView.getParent() == container;
        }
        return false;
    }

    /**
     * Scans only direct children, in index order, and returns the first AdView found. Returns null
     * for a null or childless container, or when no child is an AdView.
     */
    public static AdView findAdView(ViewGroup container) {
        if (container != null && container.getChildCount() > 0) {
            int childCount = container.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = container.getChildAt(i);
                if (child instanceof AdView) {
                    return (AdView) child;
                }
            }
        }
        return null;
    }

    /** Runs a start-flow ad step on the main thread. */
    public final void enqueue(final Runnable task) {
        // A new main-looper Handler is made on each call. The task is queued rather than run
        // inline, even when the caller is already on the main thread.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(task);
    }

    @Override
    public final int getAdType() {
        return 3;
    }

    @Override
    public final InterstitialConfig getConfig() {
        // Read fresh from the module component on each call, so later changes to the component's
        // config are seen by the next call.
        return AppContext.module.getComponent().getConfig();
    }

    /**
     * Tears a slot down completely. It marks the slot state 3, takes the slot's config out of the
     * slot map, unloads the group ad and tells AdRuntime. It then destroys or pauses the views and
     * clears the retry, callback and key entries, so a later loadBannerAd for the same tag starts
     * from scratch.
     */
    @Override
    public final void onBind(final ViewGroup container) {

        StringDecoder.decodeString(new byte[0], new byte[0]);
        // The tag is the slot key. Untagged containers never had a slot, so nothing is released.
        if(container == null || container.getTag() == null) {
            return;
        }

        ViewUtils.resetGroup(container);
        final String slotId = container.getTag().toString();

        putSlotState(slotId, 3);

        final AdConfig4 config;
        // Removed under this object's monitor, so of two concurrent onBind calls for one slot,
        // only one can receive the config and run the release path.
        synchronized (this) {
            config = (AdConfig4) slotsById.remove(slotId);
        }

        unloadGroupAd(container);
        AdRuntime.instance.onBind(container);

        AdViewHolder holder = null;
        if(config != null) {
            holder = (AdViewHolder) getAdInstance(config.unit, slotId);
        }
        // With no stored config there is no unit to clear, so only the AdView found in the
        // container is destroyed and the AdView children are removed.
        if (config == null) {
            AdView adView = findAdView(container);
            if (adView != null) {
                adView.setAdListener(null);
                adView.destroy();
            }
            if (holder != null) {
                holder.release();
            }
            removeAdViews(container);
            return;
        }

        // Pending timers and the receiver for the slot are stopped before the views go, so none of
        // them fires against a released slot.
        cancelTask(slotId);
        unregisterReceiver2(slotId);

        AdView adView = null;
        if(holder != null) {
            adView = holder.view;
        }

        getConfig();

        final ConcurrentHashMap adViews = this.adViews;

        // The non-refresh path destroys the cached view and clears the unit-level listener,
        // schedule, shared callback, cached ad, retry count and key name, but only while the ad is
        // not stale. A stale ad keeps those entries.
        if(!config.isRefresh()) {

            if(!isAdStale(config)) {
                AdView removed = (AdView) adViews.remove(slotId);
                if(removed != null) {
                    StringDecoder.decodeString(new byte[0], new byte[0]);
                    removed.pause();
                    removed.setAdListener(null);
                    removed.destroy();
                }

                // The holder's view is paused and stripped of its listener here. The cached-ad
                // entry itself is dropped by clearAd below.
                if(adView != null) {
                    adView.pause();
                    adView.setAdListener(null);
                }

                removeListener(config.unit);
                cancelScheduled(config.unit);
                // Clears the manager-wide callback, not just this slot's, so a callback set by
                // another slot's load is lost as well.
                setCallback(null);
                StringDecoder.decodeString(new byte[0], new byte[0]);

                clearAd(config.unit, slotId);
                removeRetryCount(config.unit, slotId);
                removeKeyName(config.unit);
            } else {
                StringDecoder.decodeString(new byte[0], new byte[0]);
            }
        } else {

            removeListener(config.unit);
            AdView attached = findAdView(container);
            if(attached != null) {
                attached.pause();
                attached.setAdListener(null);
            }

            AdView removed = (AdView) adViews.remove(slotId);
            if(removed != null) {
                StringDecoder.decodeString(new byte[0], new byte[0]);
                removed.pause();
                removed.setAdListener(null);
                removed.destroy();
            }
            clearAd(config.unit, slotId);
            removeRetryCount(config.unit, slotId);
        }

        // The shared tail for both paths. It drops the slot's callback, strips AdView children,
        // releases the config and forgets the slot state.
        removeCallback(slotId);
        removeAdViews(container);

        config.release();

        removeSlotState(slotId);

        lastIndex = -1;
    }

    /**
     * Builds and registers a new AdView for the config's slot. When ConsentChecker refuses, the
     * listener gets a LoadAdError with code -1 and this manager's className as domain, and null is
     * returned. Callers wrap that null in a WeakReference.
     */
    public final AdView createAdView(final AdConfig4 config, final BannerAdListener listener) {

        if(!ConsentChecker.canShow()) {
            StringDecoder.decodeString(new byte[0], new byte[0]);
            String message = StringDecoder.decodeString(new byte[0], new byte[0]);
            String domain = this.className;
            listener.onAdFailedToLoad(new LoadAdError(-1, message, domain, null, null));
            return null;
        }

        final Context context;

        final AdView adView;
        // Non-refresh configs, and configs whose container or context is missing, get the
        // application context. Only a refresh config with a live container uses the container's
        // own context.
        if(!config.isRefresh() || config.getContainer() == null
            || config.getContainer().getContext() == null) {
            context = AppContext.module.getAppContext();
            adView = new AdView(context);
        } else {
            context = config.getContainer().getContext();
            adView = new AdView(context);
        }

        // ensureViewTag gives the slot key, so the view can later be found and destroyed by
        // onBind.
        final String key = ensureViewTag(config);
        if(key != null) {
            adViews.put(key, adView);
        }

        // The Google Mobile Ads AdView accepts its size and unit id only once. Both must be set
        // before the view is handed on for loading.
        adView.setAdSize(AppUtils2.getAdaptiveBannerSize(config.format));
        adView.setAdUnitId(config.unit.getProperty(1));
        byte[] encoded = {};
        byte[] xorKey = {};
        int i = 0;
        int k = 0;
        while (i < encoded.length) {
            if (k >= 8) {
                k = 0;
            }
            encoded[i] ^= xorKey[k];
            i++;
            k++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(encoded, charset);
        config.unit.getProperty(1);

        adView.setAdListener(listener);

        // Both flags are cleared so the next pass through loadBannerAd treats this config as a
        // fresh, non-preloaded request.
        config.refreshing = false;
        config.preloaded = false;
        removeListener(config.unit);

        // Stamps the load time and resets the retry count to 0 before the view is returned.
        // loadBannerAd and onDetach treat a count of 0 as a hand-off already in progress.
        recordLoadTime(config, adView);
        return adView;
    }

    /**
     * Builds request extras with two string entries, the second a random UUID, so each call
     * carries a distinct value. It wraps the builder into RequestOptions and loads with a plain
     * new AdFormat rather than AdFormat.BANNER.
     */
    @Override
    public final void loadAd(final Context context, final FrameLayout layout, final AdUnit unit, final String placement, final AdListenerAdapter listener) {
        BaseBundle bundle = new Bundle();
        bundle.putString(StringDecoder.decodeString(new byte[0], new byte[0]), StringDecoder.decodeString(new byte[0], new byte[0]));
        bundle.putString(StringDecoder.decodeString(new byte[0], new byte[0]), UUID.randomUUID().toString());

        final com.facebook.appevents.q requestBuilder = new com.facebook.appevents.q(1);
        requestBuilder.c = bundle;
        getConfig();
        requestBuilder.b = 60000;
        final RequestOptions options = new RequestOptions(requestBuilder);
        // The layout is passed as both the container and a second view argument of the config.
        loadBannerAd(context, new AdConfig4(unit, placement, layout, new AdFormat(), layout, options), listener);
    }

    @Override
    public final void loadAd(final ComponentActivity activity, final ViewGroup view, final AdUnit unit, final String placement, final AdListenerAdapter listener) {
        // The reference is made from a parameter the method still holds strongly, so get() is null
        // only when the passed activity itself is null.
        Reference<ComponentActivity> ref = new WeakReference<>(activity);
        if (ref.get() == null) {
            listener.onLoadFailed(null);
        } else {
            Context context = ref.get();
            loadBannerAd(context, new AdConfig4(unit, placement, view, AdFormat.BANNER, view, null), listener);
        }
    }

    /** Loads the banner of unit into container for placement and reports to listener. */
    public final void showAd(final Activity activity, final ViewGroup container, final AdUnit unit, final String placement, final AdEventListener2 listener) {
        loadBannerAd(activity, new AdConfig4(unit, placement, container, AdFormat.BANNER, container, null), listener);
    }

    /** Takes the banner's AdView out of container. */
    public final void clearBannerAd(final FrameLayout container) {
        // Only the first AdView child is removed. It is neither paused nor destroyed here, so its
        // holder can still show it again.
        final AdView adView = findAdView(container);
        if (adView != null) {
            container.removeView(adView);
        }
    }

    /**
     * Entry point for slot loads. It fails fast through onLoadFailed(null) when the module
     * disallows ads or the config has no container. Under the lock it registers the slot, then
     * picks the unit id and registers a BidResponseHandler. It then either reuses the cached view,
     * creates a new one, or parks a listener on the unit.
     */
    public final void loadBannerAd(final Context context, final AdConfig4 config, final AdEventListener2 callback) {
        final BaseAppModule module = AppContext.module;
        final boolean allowed = module.isAllowed();
        AdView adView = null;
        if (!allowed) {
            if(callback != null) {
                callback.onLoadFailed(null);
            }
            return;
        }

        if(config == null || config.getContainer() == null) {
            StringDecoder.decodeString(new byte[0], new byte[0]);
            if(callback != null) {
                callback.onLoadFailed(null);
            }
            return;
        }

        final Object tag = config.getContainer().getTag();
        final String slotId;
        // Captured before ensureViewTag assigns a tag. Only a container that arrived untagged,
        // such as one with a null or "" tag, starts with slot state 1.
        final boolean registerListenerIfNeeded = tag == null || tag.toString().isEmpty();

        slotId = ensureViewTag(config);

        StringDecoder.decodeString(new byte[0], new byte[0]);

        synchronized (lock) {
            // A slot already in the ready state returns without notifying the callback, so a
            // repeated load for a ready slot is silent.
            if (isStateReady(slotId))
                return;

            if(registerListenerIfNeeded) {
                putSlotState(slotId, 1);
            }

            getConfig();
            // For non-refresh configs the first callback stored for a slot wins. Later callbacks
            // for the same slot are ignored, and the stored one becomes the shared callback.
            if(!config.isRefresh()) {
                if (getCallbackById(slotId) == null) {
                    putCallback(slotId, callback);
                }
                setCallback((AdEventListener2) getCallbackById(slotId));
            }

            putSlot(slotId, config);
            putKeyName(config.unit, slotId);

            if (!config.preloaded)
                loadInterstitial(context, config.unit, config.placement);

            loadGroupAd(config.getContainer());
        }

        final WeakReference<Context> ref = new WeakReference<>(context);

        // With remote config on, unit property 1 gets one of two fixed tags chosen by the refresh
        // flag. Otherwise applyUnitIds fills it from the label and name that the extras select.
        if (module.getComponent().isRemoteEnabled()) {
            String tagName;
            if(config.isRefresh())
                tagName = StringDecoder.decodeString(new byte[0], new byte[0]);
            else
                tagName = StringDecoder.decodeString(new byte[0], new byte[0]);
            config.unit.setProperty(1, tagName);
        } else
            BaseAdController.applyUnitIds(context, config.unit, resolveSourceLabel(config), resolveSourceName(config));

        final BidResponseHandler pendingLoad;
        // Handler for this slot's pending load. It is attached to the container through AdRuntime
        // before any view work starts.
        pendingLoad = new BidResponseHandler(this, callback, config, slotId, 1);

        AdRuntime.instance.register(config.getContainer(), pendingLoad);

        module.getComponent();

        // The reference wraps the context parameter, which is still held strongly, so this only
        // checks for a null context.
        if(ref.get() != null) {
            final AdUnit unit = config.unit;
            // A unit without an id in property 1 drops to the failure tail, which stores retry
            // count 2 and reports onLoadFailed(null).
            if(unit != null && !TextUtils.isEmpty(unit.getProperty(1))) {

                // Starts empty. It later receives a weak reference to a view created by
                // createAdView, so the listener can reach a view made after it.
                final AtomicReference<WeakReference<AdView>> onDemand = new AtomicReference<>(null);
                getKeyName(config.unit);
                final BannerAdListener listener = new BannerAdListener(this, config, callback, ref, onDemand, slotId);

                AdViewHolder holder = (AdViewHolder) getAdInstance(config.unit, slotId);
                if(holder != null) {
                    adView = holder.view;
                }

                if(adView != null) {
                    StringDecoder.decodeString(new byte[0], new byte[0]);
                    adView.setAdListener(listener);
                } else {
                    StringDecoder.decodeString(new byte[0], new byte[0]);
                }

                // A cached view is reusable only if it has a size and a unit id and the config's
                // ad is not stale.
                boolean show = adView != null
                        && adView.getAdSize() != null
                        && !TextUtils.isEmpty(adView.getAdUnitId())
                        && !isAdStale(config);

                getConfig();

                // Only non-refresh loads may show a cached view directly. A refresh load always
                // goes on to the unit-flag path below.
                if(!config.isRefresh() && show) {

                    StringDecoder.decodeString(new byte[0], new byte[0]);

                    if(!config.preloaded) {
                        loadBanner(ref.get(), config.unit, config.placement);
                    }

                    // Retry counts 2 and -1 mark the cached view as unusable, and a refreshing
                    // config always wants a new one. In those cases a fresh view is built, but the
                    // old holder is still passed to showCachedAd.
                    if (!config.refreshing && getRetryCount(config.unit, slotId) != 2
                            && getRetryCount(config.unit, slotId) != -1) {
                        StringDecoder.decodeString(new byte[0], new byte[0]);

                        // Slot timers are cancelled only when the unit has no pending show task,
                        // so a task scheduled by reportShown is left to run.
                        if(scheduledTasks.get(config.unit) == null) {
                            cancelTask(slotId);
                            unregisterReceiver2(slotId);
                        }

                        if(getCallbackById(slotId) != null) {
                            ((AdEventListener2) getCallbackById(slotId)).fillAdView(holder);
                        }
                    } else {
                        StringDecoder.decodeString(new byte[0], new byte[0]);
                        onDemand.set(new WeakReference<>(createAdView(config, listener)));
                    }

                    if(config.getContainer() != null) {
                        showCachedAd(config.getContainer(), holder);
                    }
                    return;
                }

                // Non-preloaded loads mark the unit FALSE, which onRefresh later clears. Preloaded
                // reloads from onDetach drop the entry at once.
                if(!config.preloaded)
                    refreshFlags.put(config.unit, Boolean.FALSE);
                else
                    refreshFlags.remove(config.unit);

                // Under the lock, a refreshing config or a non-zero retry count gets a new view. A
                // count of 0, left by recordLoadTime, means a view was just handed off. The
                // listener is then parked on the unit instead. For example, the second non-refresh
                // call after a createAdView only calls putListener.
                synchronized (lock) {
                    config.unit.setFlag(1);
                    if(config.refreshing || getRetryCount(config.unit, slotId) != 0)
                    {
                        StringDecoder.decodeString(new byte[0], new byte[0]);
                        onDemand.set(new WeakReference<>(createAdView(config, listener)));
                        return;
                    }
                    StringDecoder.decodeString(new byte[0], new byte[0]);
                    putListener(config.unit, listener);
                }
                return;
            }
        }

        StringDecoder.decodeString(new byte[0], new byte[0]);
        // Count 2 is the failure mark that the cached-view check above treats as unusable.
        putRetryCount(config.unit, slotId, 2);
        if(callback != null) {
            callback.onLoadFailed(null);
        }
    }

    /**
     * Resumes or reloads a slot. It hides the container when ads are disallowed, moves the slot to
     * state 1, schedules the group ad and resumes the holder's view. It then re-shows the current
     * ad or calls loadBannerAd again with the slot's stored callback.
     */
    @Override
    public final void onDetach(final ViewGroup container) {
        StringDecoder.decodeString(new byte[0], new byte[0]);
        BaseAppModule module = AppContext.module;
        if(!module.isAllowed()) {
            if(container != null) {
                container.setVisibility(View.GONE);
            }
            return;
        }

        if(container == null || container.getTag() == null) {
            StringDecoder.decodeString(new byte[0], new byte[0]);
            return;
        }

        AdRuntime runtime = AdRuntime.instance;
        // The runtime's detach step runs only for containers it reports as attached, so untracked
        // containers are not passed to it.
        if(AdRuntime.isAttached(container)) {
            runtime.onDetach(container);
        }

        loadGroupAd(container);

        final String slotId = container.getTag().toString();
        putSlotState(slotId, 1);

        scheduleGroupAd(container, slotId);

        AdConfig4 config = (AdConfig4) getSlot(slotId);
        if (config == null) {
            StringDecoder.decodeString(new byte[0], new byte[0]);
            return;
        }

        module.getComponent();

        final AdViewHolder holder;
        putKeyName(config.unit, slotId);

        // The config keeps only a weak reference to the container, so a stored slot does not keep
        // a destroyed view tree alive.
        config.containerRef = new WeakReference<>(container);
        holder = (AdViewHolder) getAdInstance(config.unit, slotId);

        AdView adView;
        if (holder == null) {
            adView = null;
        } else {
            adView = holder.view;
        }

        if(adView != null) {
            adView.resume();
        }

        getConfig();

        if (!config.isRefresh()) {

            StringDecoder.decodeString(new byte[0], new byte[0]);

            getConfig();

            long now = System.currentTimeMillis();
            RetryState record = config.unit.getRecord(1);
            boolean needsReload;
            // Reload is skipped only when the last load is within the timeout, a view exists and
            // the ad is not stale. With a 30000 timeout and a load 10000 ago, a present and fresh
            // view is kept. A missing record counts as loaded at 0, so the elapsed time is huge
            // and a reload follows.
            if (now - (record != null ? record.loadedAtMillis : 0L) <= getConfig().timeout
                    && adView != null && !isAdStale(config)) {
                needsReload = false;
            } else {
                needsReload = true;
            }
            String keyName = getKeyName(config.unit);

            if(getCallback() != getCallbackById(slotId)) {
                setCallback((AdEventListener2) getCallbackById(slotId));
            }

            // The fast paths apply only when this slot is the one most recently recorded for the
            // unit. Otherwise the slot is reloaded.
            if(slotId.equals(keyName)) {

                // Count 0 means recordLoadTime has already handed a view off for this slot, so
                // nothing more is started.
                if(getRetryCount(config.unit, slotId) == 0) {
                    return;
                }

                if(!needsReload) {

                    if (isAdAttached(container, adView)) {
                        if (!container.isShown()) {
                            container.setVisibility(View.VISIBLE);
                            // holder is non-null here: isAdAttached returned true, so adView is
                            // non-null, which only happens when holder is non-null.
                            holder.markShown();
                            reportShown(config, slotId, holder);
                        }
                        return;
                    }

                    if(findAdView(container) == null) {
                        StringDecoder.decodeString(new byte[0], new byte[0]);
                        if(scheduledTasks.get(config.unit) == null) {
                            cancelTask(slotId);
                            unregisterReceiver2(slotId);
                        }
                        // The view exists but is not in the container. Re-adding it is posted to
                        // the container's message queue so it runs after the current layout pass.
                        container.post(new AdLoadTask(this, slotId, adView, container, holder, 4));
                        return;
                    }
                }
            }

            putKeyName(config.unit, slotId);

            // Marking the config preloaded makes the nested loadBannerAd skip loadInterstitial and
            // loadBanner and drop the unit's refreshFlags entry. refreshing carries whether the
            // cached view was found too old.
            config.refreshing = needsReload;
            config.preloaded = true;

            loadBannerAd(container.getContext(), config, (AdEventListener2) getCallbackById(slotId));
        } else {

            StringDecoder.decodeString(new byte[0],
                new byte[0]);
            putKeyName(config.unit, slotId);

            AdView attached = findAdView(container);
            if (attached == null) {
                // For a refresh config with retry count 1 and no AdView child in the container, a
                // MultiTaskRunnable is posted to the container. The holder's view is then used as
                // the fallback.
                if (!isAdAttached(container, adView) && getRetryCount(config.unit, slotId) == 1) {
                    container.post(new MultiTaskRunnable(this, container, holder, 20));
                }
                attached = adView;
            }
            if(attached != null) {
                if (!container.isShown()) {
                    container.setVisibility(View.VISIBLE);
                }
                attached.resume();

                getConfig();
                // A missing holder view or a stale ad has its load time re-stamped from the view
                // that was resumed.
                if (adView == null || isAdStale(config)) {
                    StringDecoder.decodeString(new byte[0], new byte[0]);
                    StringDecoder.decodeString(new byte[0], new byte[0]);
                    recordLoadTime(config, attached);
                }
            }
        }
    }

    /**
     * Pauses a slot. It marks state 2, pauses and releases the holder's view, then either strips
     * AdView children (non-refresh) or hides and pauses the attached view while leaving it in
     * place (refresh). AdRuntime is then told.
     */
    @Override
    public final void onRefresh(final ViewGroup container) {
        byte[] encoded = {};
        byte[] key = {};
        int i = 0;
        int k = 0;
        while (i < encoded.length) {
            if (k >= 8) {
                k = 0;
            }
            encoded[i] ^= key[k];
            i++;
            k++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(encoded, charset);

        if(container == null || container.getTag() == null) {
            return;
        }

        final String slotId = container.getTag().toString();
        putSlotState(slotId, 2);

        final AdConfig4 config = (AdConfig4) getSlot(slotId);
        final AdViewHolder holder;
        if(config == null) {
            return;
        }

        holder = (AdViewHolder) getAdInstance(config.unit, slotId);
        AdView adView = null;

        if(holder != null) {
            adView = holder.view;
        }

        if(adView != null) {
            adView.pause();
        }

        if (holder != null) {
            holder.release();
        }

        putKeyName(config.unit, slotId);
        getConfig();
        if(!config.isRefresh()) {
            if(findAdView(container) != null) {
                ViewUtils.releaseGroup(container.getContext(), container);
            }

            removeAdViews(container);
            synchronized (lock) {
                // Only the FALSE mark set by a non-preloaded load is removed. Any other value for
                // the unit is kept.
                if (refreshFlags.get(config.unit) != null && Boolean.FALSE.equals(refreshFlags.get(config.unit))) {
                    refreshFlags.remove(config.unit);
                }
            }
        } else {
            AdView attached = findAdView(container);
            if (attached != null) {
                if (container.isShown()) {
                    container.setVisibility(View.GONE);
                }
                attached.pause();
            }
        }

        AdRuntime.instance.onRefresh(container);
        lastIndex = -1;
    }

    /** Remembers the unit id that served the shown banner under the slot's key, where applyUnitIds reads it for the next load. */
    public final void trackShown(Context context, AdViewHolder holder, String key) {
        // Returns early without writing when there is no holder, no view or no unit id, so an
        // empty id is never stored.
        if (holder == null || holder.view == null || TextUtils.isEmpty(holder.view.getAdUnitId())) {
            return;
        }
        Objects2.getPrefsEditor(context).putString(key, holder.view.getAdUnitId()).apply();
    }

    /** The banner went on screen: its slot loads a fresh one once the configured time since it was shown has passed. */
    public final void reportShown(AdConfig4 config, String slotId, AdViewHolder holder) {
        // Any earlier task for the unit is cancelled first, so at most one delayed show task per
        // unit is pending.
        cancelScheduled(config.unit);
        // The wait is what remains of the timeout since the holder was shown. With a 30000
        // timeout, a banner shown 12000 ago waits 18000. One shown 40000 ago clamps to 0 and runs
        // at once.
        long wait = Math.max(0L, getLoadTimeout() - (System.currentTimeMillis() - holder.shownAt));
        DelayedShowTask task = new DelayedShowTask(this, config, slotId, null, 0);
        TaskScheduler.getInstance().postDelayed(task, wait);
        // Stored so cancelScheduled and the pending-task checks in loadBannerAd and onDetach can
        // find it.
        scheduledTasks.put(config.unit, task);
    }

    /**
     * Marks a view hand-off for the config's slot under the lock. It stamps the unit time, stores
     * the slot, stops its timers and sets the retry count to 0. It clears refreshing, then posts a
     * TaskRunnable with the config, options and view to the disk-IO executor.
     */
    public final void recordLoadTime(final AdConfig4 config, final AdView adView) {
        synchronized (lock) {

            long time = System.currentTimeMillis();
            config.unit.setTime(1, time);

            final String slotId = ensureViewTag(config);

            putSlot(ensureViewTag(config), config);

            cancelScheduled(config.unit);
            cancelTask(slotId);
            unregisterReceiver2(slotId);
            // Count 0 is the hand-off mark that loadBannerAd, onDetach and requestAd check before
            // starting another view.
            putRetryCount(config.unit, slotId, 0);
            config.refreshing = false;

            putSlot(slotId, config);

            final RequestOptions options = config.options;
            AppTaskExecutor.getInstance().postToDiskIO(new TaskRunnable(this, config, options, adView, 11));
        }
    }

    /**
     * Puts the holder's view into the container. Nothing happens when the module is disabled, the
     * container or holder is null, or the holder has no view.
     */
    public final void showCachedAd(final ViewGroup container, final AdViewHolder holder) {
        if (!AppContext.module.isEnabled()) {
            return;
        }

        if(container == null) {
            byte[] encoded = {};
            byte[] key = {};
            int i = 0;
            int k = 0;
            while (i < encoded.length) {
                if (k >= 8) {
                    k = 0;
                }
                encoded[i] ^= key[k];
                i++;
                k++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(encoded, charset);
            return;
        }

        if(holder == null) {
            byte[] encoded = {};
            byte[] key = {};
            int i = 0;
            int k = 0;
            while (i < encoded.length) {
                if (k >= 8) {
                    k = 0;
                }
                encoded[i] ^= key[k];
                i++;
                k++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(encoded, charset);
            return;
        }

        StringDecoder.decodeString(new byte[0], new byte[0]);
        synchronized (lock) {
            AdView adView = holder.view;
            if(adView != null) {
                AdRuntime.instance.onBind(container);
                adView.resume();

                // Already in place: the view is only marked shown and its delayed show task is
                // rescheduled, without being re-added.
                if(isAdAttached(container, adView)) {

                    StringDecoder.decodeString(new byte[0], new byte[0]);
                    loadGroupAd(container);

                    holder.markShown();
                    if(container.getTag() != null) {
                        final AdConfig4 config = (AdConfig4) getSlot(container.getTag().toString());
                        if(config != null) {
                            reportShown(config, container.getTag().toString(), holder);
                        }
                    }

                    return;
                }

                // A slot in the ready state keeps its current children, so the view is not moved.
                if(container.getTag() != null && isStateReady(container.getTag().toString()))
                    return;

                // An Android view can have only one parent, and adding a child that still has one
                // throws IllegalStateException. So the view is detached from any old container
                // first.
                ViewGroup parent = (ViewGroup) adView.getParent();
                if (parent != null) {
                    parent.removeView(adView);
                }

                removeAdViews(container);
                // The view is added, marked shown and rescheduled only after it has been detached.
                if(adView.getParent() == null) {
                    BaseAdController.addCenteredView(container, adView);
                    holder.markShown();

                    if(container.getTag() != null) {
                        final AdConfig4 config = (AdConfig4) getSlot(container.getTag().toString());
                        if(config != null) {
                            reportShown(config, container.getTag().toString(), holder);
                        }
                    }
                }

                // The follow-up DispatchTask is posted 50 ms later on the container's queue, after
                // the view has been added.
                container.postDelayed(new DispatchTask(15, container, adView, false), 50L);

                container.setVisibility(View.VISIBLE);

                loadGroupAd(container);
            }
        }
    }

    /**
     * Removes direct AdView children and leaves other children. It does nothing while the module
     * is disabled.
     */
    public final void removeAdViews(final ViewGroup container) {

        if (!AppContext.module.isEnabled()) {
            return;
        }

        if (container != null && container.getChildCount() > 0) {
            int childCount = container.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childView = container.getChildAt(i);
                if (childView instanceof AdView) {
                    container.removeView(childView);
                }
            }
        }
    }

    @Override
    public final void requestAd(final BaseSession slot, final NativeAdListener requestListener) {
        final AdSlot request = (AdSlot) slot;
        final BaseAppModule module = AppContext.module;
        if (module.isAllowed()) {
            getConfig();
            if (request != null) {
                module.getComponent();
                if(!ConsentChecker.canShow()) {
                    StringDecoder.decodeString(new byte[0], new byte[0]);

                    StringDecoder.decodeString(new byte[0], new byte[0]);
                    AdLoadError error = new AdLoadError();
                    requestListener.proceed(error);
                    return;
                }

                AdUnit unit = request.unit;
                AdFormat format = request.getFormat();
                RequestOptions requestOptions = request.options;
                boolean refreshing = request.refreshing;
                // The request is copied into a fresh AdSlot, so the unit-id change below happens
                // on the copy's unit field.
                AdSlot slotRequest = new AdSlot(unit, format, requestOptions, refreshing);
                if(slotRequest.isInvalid()) {
                    StringDecoder.decodeString(new byte[0],
                            new byte[0]);
                    AdError2 error = new AdError2();
                    requestListener.proceed(error);
                    return;
                }

                if(module.getComponent().isRemoteEnabled()) {
                    String tagName;
                    if(slotRequest.isInvalid())
                        tagName = StringDecoder.decodeString(new byte[0], new byte[0]);
                    else
                        tagName = StringDecoder.decodeString(new byte[0], new byte[0]);
                    slotRequest.unit.setProperty(1, tagName);
                } else {
                    Context context = module.getAppContext();
                    AdUnit requestUnit = slotRequest.unit;
                    // Calling getClass on a null format throws NullPointerException, so this path
                    // requires a non-null format.
                    format.getClass();
                    String label = AdConstants.LABEL_DEFAULT;
                    format.getClass();
                    BaseAdController.applyUnitIds(context, requestUnit, label, AdConstants.NAME_DEFAULT);
                }

                AdUnit requestUnit = slotRequest.unit;
                if(requestUnit != null && !TextUtils.isEmpty(requestUnit.getProperty(1))) {
                    AdViewHolder holder = (AdViewHolder) getAdInstance(slotRequest.unit, "");
                    AdView adView;
                    if(holder == null) {
                        adView = null;
                    } else {
                        adView = holder.view;
                    }

                    // A cached view whose unit has not expired is handed straight back through
                    // advance, and lastIndex is set to 3.
                    if (adView != null && !isExpired(slotRequest.unit)) {
                        lastIndex = 3;
                        requestListener.advance(holder);
                        return;
                    }

                    synchronized (lock) {

                        // A non-refresh request while a hand-off is marked (count 0) is answered
                        // with proceed(null) instead of starting a second view.
                        if (!slotRequest.refreshing && getRetryCount(slotRequest.unit, "") == 0) {
                            StringDecoder.decodeString(new byte[0], new byte[0]);
                            requestListener.proceed(null);
                            return;
                        }

                        // The one-element array lets the listener see a holder that is created
                        // after the listener itself.
                        final AdViewHolder[] holders = {holder};

                        slotRequest.unit.setFlag(1);
                        NativeAdListener callback = requestListener;
                        final PlacementAdListener adListener = new PlacementAdListener(this, callback, slotRequest, holders);

                        if(adView != null) {
                            StringDecoder.decodeString(new byte[0], new byte[0]);
                            adView.setAdListener(adListener);
                        } else {
                            StringDecoder.decodeString(new byte[0], new byte[0]);
                        }

                        StringDecoder.decodeString(new byte[0],
                                new byte[0]);
                        // A new view gets its size and unit id before anything else uses it. It
                        // either becomes a new holder's view or replaces the existing holder's
                        // view.
                        if (adView == null) {
                            Context context = module.getAppContext();
                            AdView newAdView = new AdView(context);
                            newAdView.setAdSize(AppUtils2.getAdaptiveBannerSize(format));
                            newAdView.setAdUnitId(slotRequest.unit.getProperty(1));
                            newAdView.setAdListener(adListener);
                            if(holder == null) {
                                holders[0] = new AdViewHolder(newAdView);
                            } else {
                                holder.view = newAdView;
                            }
                            adView = newAdView;
                        }

                        // Same hand-off marks as recordLoadTime, kept under the empty slot key.
                        putRetryCount(slotRequest.unit, "", 0);
                        slotRequest.unit.setTime(1, System.currentTimeMillis());
                        cancelScheduled(slotRequest.unit);

                        final RequestOptions options = slotRequest.options;
                        AppTaskExecutor.getInstance().postToDiskIO(new TaskRunnable(this, slotRequest, options, adView, 12));

                        return;
                    }
                }

                // No usable unit id: count 2 marks the failure before the listener is told.
                AdUnit failedUnit = slotRequest.unit;
                if(failedUnit != null) {
                    putRetryCount(failedUnit, "", 2);
                }
                requestListener.proceed(null);
                return;
            }
        }
        requestListener.proceed(null);
    }

    @Override
    public final AdLoadRequest newLoadRequest(final AdUnit unit) {
        byte[] encoded = {};
        byte[] key = {};
        int i = 0;
        int k = 0;
        while (i < encoded.length) {
            if (k >= 8) {
                k = 0;
            }
            encoded[i] ^= key[k];
            i++;
            k++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(encoded, charset);
        return null;
    }

    @Override
    public final void fetchAd(final Context context, final AdLoadRequest data, final ClientListener listener) {
        // Both arguments are cast. Objects of other types cause a ClassCastException before any
        // load starts.
        loadBannerAd(context, (AdConfig4) data, (AdEventListener2) listener);
    }
}
