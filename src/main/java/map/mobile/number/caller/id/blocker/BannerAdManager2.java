/*
 * Manages Unity banner ads for view containers, keyed by the string form of each container's tag.
 * The loadAd and fetchAd entry points wrap their arguments in an AdConfig4 and pass it to
 * loadBanner. loadBanner checks settings and consent and records the slot, tag and callback under
 * a lock. It then either reuses the banner held by a BannerAdWrapper or builds a new one through
 * createAndLoadBanner. attachBanner moves a banner into its container, onDetach shows or reloads a
 * container's banner depending on its age, onRefresh releases it, and onBind tears down the tag's
 * state.
 */
package map.mobile.number.caller.id.blocker;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;

import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.concurrent.ConcurrentHashMap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Loads and displays Unity banner ads inside view containers.
 */
public final class BannerAdManager2 extends BaseViewManager implements AdLoader {

    /**
     * Shared instance; the constructor is public, so further independent managers can still be
     * created.
     */
    public static final BannerAdManager2 INSTANCE = new BannerAdManager2();
    /**
     * Reset to -1 by onBind and onRefresh; no method in this class reads it.
     */
    public int activeIndex = -1;
    /**
     * Maps a container tag to the BannerView that createAndLoadBanner built for it; onBind removes
     * and destroys the entry once the ad unit has no slot left.
     */
    public final ConcurrentHashMap bannerViews;

    public BannerAdManager2() {
        // Decodes an obfuscated string; the result is not used.
        byte[] data = {};
        byte[] mask = {};
        int i = 0;
        int j = 0;
        while (i < data.length) {
            if (j >= 8) {
                j = 0;
            }
            data[i] ^= mask[j];
            i++;
            j++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
        bannerViews = new ConcurrentHashMap<>();
    }

    /**
     * True only when the banner is the first BannerView child of the container and its parent is
     * that container. For example, with banners A then B in the container, asking about B gives
     * false because findBannerView returns A. Null arguments give false.
     */
    public static boolean isBannerAttached(ViewGroup container, BannerView banner) {
        if (container == null || banner == null) return false;

        BannerView current = findBannerView(container);
        if (current != banner) return false;

        return banner.getParent() != null && banner.getParent() == container;
    }

    /**
     * Scans only direct children, in index order, and returns the first BannerView; a null or
     * childless root gives null.
     */
    public static BannerView findBannerView(ViewGroup root) {
        if (root == null || root.getChildCount() <= 0) return null;

        int count = root.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = root.getChildAt(i);
            if (child instanceof BannerView) {
                return (BannerView) child;
            }
        }
        return null;
    }

    /**
     * Under the manager's monitor, promotes a queued wrapper (queues.second) to the current one
     * (queues.first) and returns whatever is current afterwards; a null adUnit returns null.
     */
    public static FeedbackView dequeueBanner(BannerAdManager2 manager, AdUnit adUnit, String tag) {
        FeedbackView result;
        synchronized (manager) {
            result = null;
            if (adUnit != null) {
                manager.getConfig();
                ConfigPair queues = manager.getOrCreateState(adUnit);
                manager.getClass();
                BannerAdWrapper current = queues.second;
                // Nothing is queued, so the current entry is registered again and returned as is,
                // which may be null.
                if (current == null) {
                    manager.updateResource(adUnit, null, queues.first);
                    result = queues.first;
                } else {
                    FeedbackView old = queues.first;
                    queues.first = current;
                    queues.second = null;
                    manager.updateResource(adUnit, null, current);
                    // The displaced entry is destroyed only when it differs from the promoted one,
                    // so a wrapper already current is not destroyed while in use.
                    if (old != null && old != queues.first) {
                        manager.destroyResource(old);
                    }
                    result = queues.first;
                }
            }
        }
        return result;
    }

    /**
     * Tears down a container's ad slot: sets mode 3 for its tag, removes the slot, cancels loads
     * and clears the views. Without a slot, only BannerView children are destroyed and removed.
     */
    @Override
    public final void onBind(ViewGroup container) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // Every per-slot map is keyed by the tag's string, so an untagged container has nothing to
        // tear down.
        if (container == null || container.getTag() == null) return;

        ViewUtils.resetGroup(container);
        String tag = container.getTag().toString();
        setMode(tag, 3);

        WeakViewHolder config;
        synchronized (this) {
            // The slot is removed rather than read, so later lookups for this tag find no
            // AdConfig4.
            config = this.slots.remove(tag);
        }
        AdConfig4 unit = (AdConfig4) config;

        cancelLoad(container);
        AdRuntime.instance.onBind(container);

        // Looked up before the null check; it stays null when there is no slot.
        BannerAdWrapper wrapper = unit != null
                ? (BannerAdWrapper) getResource((AdUnit) unit.adUnit, tag)
                : null;

        if (unit == null) {
            BannerView child = findBannerView(container);
            if (child != null) {
                if (child.getListener() != null && child.getListener() instanceof BaseBannerListener) {
                    BaseBannerListener listener = (BaseBannerListener) child.getListener();
                    listener.getClass();
                }
                // The listener is detached before destroy, so the destroyed banner no longer
                // reports to it.
                child.setListener(null);
                child.destroy();
                if (wrapper != null) {
                    wrapper.release();
                }
            }
            removeBannerViews(container);
            return;
        }

        cancelTask(tag);
        unregisterReceiver2(tag);

        BannerView banner = wrapper == null ? null : wrapper.bannerView;
        getConfig();

        ConcurrentHashMap views = this.bannerViews;
        // When no slot is left for the AdUnit, all of its per-unit state is cleared: the cached
        // BannerView for the tag, the wrapper banner's listener, listeners, pending task, callback
        // reference, resource, count and tag. Otherwise only the per-tag entries below are
        // cleared.
        if (!containsSlotFor((AdUnit) unit.adUnit)) {
            BannerView old = (BannerView) views.remove(tag);
            if (old != null) {
                if (old.getListener() != null && old.getListener() instanceof BaseBannerListener) {
                    BaseBannerListener listener = (BaseBannerListener) old.getListener();
                    listener.getClass();
                }
                old.setListener(null);
                old.destroy();
            }
            if (banner != null) {
                if (banner.getListener() != null && banner.getListener() instanceof BaseBannerListener) {
                    BaseBannerListener listener = (BaseBannerListener) banner.getListener();
                    listener.getClass();
                }
                banner.setListener(null);
            }
            removeListener((AdUnit) unit.adUnit);
            cancelPendingTask((AdUnit) unit.adUnit);
            setCallbackRef(null);
            StringDecoder.decode(new byte[]{}, new byte[]{});
            removeAndDestroy((AdUnit) unit.adUnit, tag);
            removeCount((AdUnit) unit.adUnit, tag);
            removeTag((AdUnit) unit.adUnit);
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // Runs in both branches, so the tag's callback, views, tags and mode are always dropped.
        removeAdCallback(tag);
        removeBannerViews(container);
        unit.clearTags();
        removeMode(tag);
        this.activeIndex = -1;
    }

    /**
     * Runs one load request through its gates, then either reuses the wrapper's banner and
     * attaches it, or starts or queues a fresh load. Every early exit that has a listener reports
     * through onResult.
     */
    public final void loadBanner(Context context, AdConfig4 unit, AdEventListener2 listener) {
        BaseAppModule appModule = AdSettings.current;
        // When the app module disallows ads, the listener receives a null result and nothing else
        // changes.
        if (!appModule.isAllowed()) {
            if (listener != null) listener.onResult(null);
            return;
        }
        if (unit == null || unit.getContainerRef() == null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            if (listener != null) listener.onResult(null);
            return;
        }
        // Missing consent reports an AdLoadError rather than null, so callers can tell this case
        // apart from the other early exits.
        if (!ConsentChecker.canShow()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            if (listener != null) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                listener.onResult(new AdLoadError());
            }
            return;
        }

        Object tag = unit.getContainerRef().getTag();
        // Computed before ensureViewTag, so it reflects whether the container had a usable tag on
        // entry; only then is mode 1 set.
        boolean isTagInvalid = tag == null || tag.toString().isEmpty();
        String tag2 = ensureViewTag(unit);

        StringDecoder.decode(new byte[]{}, new byte[]{});

        synchronized (this.lock) {
            // An active mode for the tag ends the call without notifying the listener.
            if (isActiveMode(tag2)) return;
            if (isTagInvalid) setMode(tag2, 1);
            getConfig();
            // When the enabled flag is off, only the first listener stored for a tag is kept, and
            // the callback reference points to that stored one.
            if (!unit.isEnabledFlag()) {
                if (getAdConfig(tag2) == null) {
                    putAdCallback(tag2, listener);
                }
                setCallbackRef((AdEventListener2) getAdConfig(tag2));
            }
            putSlot(tag2, unit);
            putTag((AdUnit) unit.adUnit, tag2);
            if (!unit.refresh) {
                loadInterstitial(context, (AdUnit) unit.adUnit, unit.placement);
            }
            requestAd(unit.getContainerRef());
        }

        // The BidResponseHandler is registered with the container whatever the outcome of the
        // checks below.
        AdRuntime.instance.register(unit.getContainerRef(), new BidResponseHandler(this, listener, unit, tag2, 0));

        appModule.getComponent().getClass();
        // The context is held weakly; the check below treats a collected context like a missing
        // placement id.
        WeakReference contextRef = new WeakReference(context);

        if (appModule.getComponent().isTestMode()) {
            String decoded = StringDecoder.decode(new byte[]{}, new byte[]{});
            ((AdUnit) unit.adUnit).setPlacementId(4, decoded);
        }

        // Count 2 recorded here makes a later call on the reuse path reload instead of reusing
        // (see the reload condition further down).
        if (contextRef.get() == null
                || ((AdUnit) unit.adUnit) == null
                || TextUtils.isEmpty(((AdUnit) unit.adUnit).getPlacementId(4))) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            putCount((AdUnit) unit.adUnit, tag2, 2);
            if (listener != null) listener.onResult(null);
            return;
        }

        UnityBannerListener bannerListener = new UnityBannerListener(this, listener, unit, tag2, contextRef, listener);

        BannerAdWrapper wrapper = (BannerAdWrapper) getResource((AdUnit) unit.adUnit, tag2);
        BannerView bannerView = wrapper == null ? null : wrapper.bannerView;

        if (bannerView != null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            bannerView.setListener(bannerListener);
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        // Reuse needs a banner that has a size and a non-empty placement id, for a unit that is
        // not expired.
        boolean showExisting = bannerView != null &&
                bannerView.getSize() != null &&
                !TextUtils.isEmpty(bannerView.getPlacementId()) &&
                !isExpired(unit);

        getConfig();

        if (!showExisting) {
            if (!unit.refresh) {
                // A FALSE entry marks a non-refresh load; onRefresh removes only FALSE entries.
                this.refreshFlags.put((AdUnit) unit.adUnit, Boolean.FALSE);
            } else {
                this.refreshFlags.remove((AdUnit) unit.adUnit);
            }

            synchronized (this.lock) {
                ((AdUnit) unit.adUnit).resetState(4);
                // createAndLoadBanner sets the count to 0 when it starts a load. A second
                // non-reload call for the same unit and tag that sees 0 only queues its listener,
                // so no second load starts.
                if (!unit.reload && getCount((AdUnit) unit.adUnit, tag2) == 0) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    putListener((AdUnit) unit.adUnit, bannerListener);
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    createAndLoadBanner((Context) contextRef.get(), unit, bannerListener);
                }
            }
            return;
        }

        StringDecoder.decode(new byte[]{}, new byte[]{});
        if (!unit.refresh) {
            loadBanner(context, (AdUnit) unit.adUnit, unit.placement);
        }

        // A forced reload, count 2 (missing context or placement) or count -1 rebuild the banner.
        // Otherwise the existing wrapper is handed to the stored callback's onLoaded.
        if (unit.reload || getCount((AdUnit) unit.adUnit, tag2) == 2 || getCount((AdUnit) unit.adUnit, tag2) == -1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            createAndLoadBanner((Context) contextRef.get(), unit, bannerListener);
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            if (pendingTasks.get((AdUnit) unit.adUnit) == null) {
                cancelTask(tag2);
                unregisterReceiver2(tag2);
            }
            if (getAdConfig(tag2) != null) {
                ((AdEventListener2) getAdConfig(tag2)).onLoaded(wrapper);
            }
        }

        // The reuse path ends by placing the wrapper's banner into the container.
        if (unit.getContainerRef() != null) {
            attachBanner(unit.getContainerRef(), wrapper);
        }
    }

    /**
     * Builds and loads a new BannerView. It fails through listener.onBannerFailedToLoad(null,
     * null) without consent, or when the context is not an Activity, because the BannerView
     * constructor takes an Activity.
     */
    public final void createAndLoadBanner(Context context, AdConfig4 unit, UnityBannerListener listener) {
        if (!ConsentChecker.canShow()) {
            // Decodes an obfuscated string; the result is not used.
            byte[] data = {};
            byte[] mask = {};
            int i = 0;
            int j = 0;
            while (i < data.length) {
                if (j >= 8) {
                    j = 0;
                }
                data[i] ^= mask[j];
                i++;
                j++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(data, charset);
            listener.onBannerFailedToLoad(null, null);
            return;
        }

        if (!(context instanceof Activity)) {
            // Decodes an obfuscated string; the result is not used.
            byte[] data = {};
            byte[] mask = {};
            int i = 0;
            int j = 0;
            while (i < data.length) {
                if (j >= 8) {
                    j = 0;
                }
                data[i] ^= mask[j];
                i++;
                j++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(data, charset);
            listener.onBannerFailedToLoad(null, null);
            return;
        }

        Activity act = (Activity) context;
        String adUnitId = ((AdUnit) unit.adUnit).getPlacementId(4);

        AdFormat size = unit.format;
        // The format is only null-checked here (getClass throws on null); the size is always
        // 320x50 whatever the format holds.
        size.getClass();
        UnityBannerSize unitSize = new UnityBannerSize(320, 50);

        BannerView bannerView = new BannerView(act, adUnitId, unitSize);
        String tag = ensureViewTag(unit);
        if (tag != null) {
            // The new banner replaces any earlier map entry for this tag; onBind later destroys
            // the entry found here.
            this.bannerViews.put(tag, bannerView);
        }

        // Decodes an obfuscated string; the result is not used.
        byte[] data = {};
        byte[] mask = {};
        int i = 0;
        int j = 0;
        while (i < data.length) {
            if (j >= 8) {
                j = 0;
            }
            data[i] ^= mask[j];
            i++;
            j++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
        ((AdUnit) unit.adUnit).getPlacementId(4);
        bannerView.setListener(listener);

        // Both flags are cleared, so later calls treat this unit as a normal, non-refresh request
        // until onDetach sets them again.
        unit.reload = false;
        unit.refresh = false;
        removeListener((AdUnit) unit.adUnit);

        // Under the lock, the load time, slot, cancelled tasks and a count of 0 are all recorded
        // before load() is issued.
        synchronized (this.lock) {
            long now = System.currentTimeMillis();
            ((AdUnit) unit.adUnit).setLoadTime(4, now);
            String key = ensureViewTag(unit);
            putSlot(ensureViewTag(unit), unit);
            cancelPendingTask((AdUnit) unit.adUnit);
            cancelTask(key);
            unregisterReceiver2(key);
            putCount((AdUnit) unit.adUnit, key, 0);
            unit.reload = false;
            putSlot(key, unit);
            bannerView.load();
        }
    }

    /**
     * Places a loaded banner in the container. It does nothing when ads are disabled, when the
     * container or wrapper is null, or when the wrapper holds no banner.
     */
    public final void attachBanner(ViewGroup container, BannerAdWrapper wrapper) {
        if (!AdSettings.current.isEnabled()) return;

        if (container == null) {
            // Decodes an obfuscated string; the result is not used.
            byte[] data = {};
            byte[] mask = {};
            int i = 0;
            int j = 0;
            while (i < data.length) {
                if (j >= 8) {
                    j = 0;
                }
                data[i] ^= mask[j];
                i++;
                j++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(data, charset);
            return;
        }

        if (wrapper == null) {
            // Decodes an obfuscated string; the result is not used.
            byte[] data = {};
            byte[] mask = {};
            int i = 0;
            int j = 0;
            while (i < data.length) {
                if (j >= 8) {
                    j = 0;
                }
                data[i] ^= mask[j];
                i++;
                j++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(data, charset);
            return;
        }

        StringDecoder.decode(new byte[]{}, new byte[]{});

        synchronized (this.lock) {
            BannerView banner = wrapper.bannerView;
            if (banner == null) return;

            AdRuntime.instance.onBind(container);

            // Already in place: the banner is only marked shown again and its display scheduled,
            // without being re-added.
            if (isBannerAttached(container, banner)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                requestAd(container);
                wrapper.onShown();

                if (container.getTag() != null) {
                    AdConfig4 cfg = (AdConfig4) getSlot(container.getTag().toString());
                    if (cfg != null) {
                        scheduleDisplay(cfg, container.getTag().toString(), wrapper);
                    }
                }
                return;
            }

            // An active mode for the tag keeps the banner where it is.
            if (container.getTag() != null && isActiveMode(container.getTag().toString())) {
                return;
            }

            // A View can have only one parent, and Android's addView throws if the child still has
            // one, so the banner is detached from its old parent first.
            ViewGroup parent = (ViewGroup) banner.getParent();
            if (parent != null) {
                parent.removeView(banner);
            }

            removeBannerViews(container);

            // The banner is added only if detaching actually left it without a parent.
            if (banner.getParent() == null) {
                BaseAdController.addCenteredView(container, banner);
                wrapper.onShown();

                if (container.getTag() != null) {
                    AdConfig4 cfg = (AdConfig4) getSlot(container.getTag().toString());
                    if (cfg != null) {
                        scheduleDisplay(cfg, container.getTag().toString(), wrapper);
                    }
                }
            }

            // Posts a DispatchTask for this container and banner 50 ms later, then makes the
            // container visible and requests layout.
            container.postDelayed(new DispatchTask(15, container, banner, false), 50L);
            container.setVisibility(View.VISIBLE);
            requestAd(container);
        }
    }

    /**
     * Does nothing when ads are disabled or the container is null or has no children.
     */
    public final void removeBannerViews(ViewGroup container) {
        if (!AdSettings.current.isEnabled()) return;
        if (container == null || container.getChildCount() <= 0) return;

        int count = container.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = container.getChildAt(i);
            if (child instanceof BannerView) {
                container.removeView(child);
            }
        }
    }

    @Override
    public final InterstitialConfig getConfig() {
        return AdSettings.current.getComponent().getConfig();
    }

    @Override
    public final void requestWith(BaseSession session, NativeAdListener listener) {
        // Throws ClassCastException unless the session is an AdSlot and the listener an
        // AdEventHandler; the listener is advanced with null.
        AdSlot slot = (AdSlot) session;
        ((AdEventHandler) listener).advance(null);
    }

    @Override
    public final void loadAd(Context context, FrameLayout adView, AdUnit adUnit, String placement, AdListenerAdapter callback) {
        com.facebook.appevents.q options = new com.facebook.appevents.q(1);
        getConfig();
        options.b = 60000;
        RequestOptions builtTimeout = new RequestOptions(options);

        loadBanner(
                context,
                new AdConfig4(
                        adUnit,
                        placement,
                        adView,
                        new AdFormat(),
                        adView,
                        builtTimeout
                ),
                callback
        );
    }

    @Override
    public final void onDetach(ViewGroup container) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        BaseAppModule appModule = AdSettings.current;

        if (!appModule.isAllowed()) {
            if (container != null) {
                container.setVisibility(View.GONE);
            }
            return;
        }

        if (container == null || container.getTag() == null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }

        AdRuntime runtime = AdRuntime.instance;
        if (AdRuntime.isAttached(container)) {
            runtime.onDetach(container);
        }

        requestAd(container);
        String tag = container.getTag().toString();
        setMode(tag, 1);
        // Mode 1 and the shown notification are set before the slot lookup, so they apply even
        // when no slot exists for the tag.
        onViewShown(container, tag);

        AdConfig4 unit = (AdConfig4) getSlot(tag);
        if (unit == null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }

        appModule.getComponent().getClass();
        putTag((AdUnit) unit.adUnit, tag);
        unit.containerRef = new WeakReference(container);

        BannerAdWrapper wrapper = (BannerAdWrapper) getResource((AdUnit) unit.adUnit, tag);
        ClientListener currentListener = null;
        BannerView bannerView = wrapper == null ? null : wrapper.bannerView;

        getConfig();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        getConfig();

        long now = System.currentTimeMillis();
        RetryState retryState = ((AdUnit) unit.adUnit).getRecord(4);
        // With no load record, lastLoad is 0, so now - lastLoad is very large and the banner
        // counts as expired.
        long lastLoad = retryState != null ? retryState.loadedAtMillis : 0L;

        // A fresh, attached and non-expired banner can be shown again without reloading.
        boolean expired = !(now - lastLoad <= getConfig().timeout && bannerView != null && !isExpired(unit));

        String currentTag = getTag2((AdUnit) unit.adUnit);

        synchronized (this) {
            Reference ref = this.listenerRef2;
            if (ref != null) {
                currentListener = (ClientListener) ref.get();
            }
        }
        // The callback reference is moved to the listener stored for this tag whenever they
        // differ.
        if (currentListener != getAdConfig(tag)) {
            setCallbackRef((AdEventListener2) getAdConfig(tag));
        }

        // The shortcuts apply only when this tag is the one currently recorded for the unit. A
        // count of 0, which marks a load already started, ends the call.
        if (tag.equals(currentTag)) {
            if (getCount((AdUnit) unit.adUnit, tag) == 0) {
                return;
            }
            if (!expired) {
                // A fresh banner already in this container is only revealed if hidden; no reload
                // happens.
                if (isBannerAttached(container, bannerView)) {
                    if (!container.isShown()) {
                        container.setVisibility(View.VISIBLE);
                        wrapper.onShown();
                        scheduleDisplay(unit, tag, wrapper);
                    }
                    return;
                }
                // A fresh banner, with no BannerView in the container, is handed over in a posted
                // TaskRunnable instead of reloading. A different BannerView already present falls
                // through to a reload.
                if (findBannerView(container) == null) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    if (pendingTasks.get((AdUnit) unit.adUnit) == null) {
                        cancelTask(tag);
                        unregisterReceiver2(tag);
                    }
                    container.post(new TaskRunnable(10, tag, this, wrapper, container));
                    return;
                }
            }
        }

        putTag((AdUnit) unit.adUnit, tag);
        // reload follows the age check; refresh true makes loadBanner skip loadInterstitial and
        // the FALSE refresh flag.
        unit.reload = expired;
        unit.refresh = true;

        loadBanner(container.getContext(), unit, (AdEventListener2) getAdConfig(tag));
    }

    @Override
    public final AdLoadRequest newLoadRequest(AdUnit adUnit) {
        // Decodes an obfuscated string; the result is not used.
        byte[] data = {};
        byte[] mask = {};
        int i = 0;
        int j = 0;
        while (i < data.length) {
            if (j >= 8) {
                j = 0;
            }
            data[i] ^= mask[j];
            i++;
            j++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
        return null;
    }

    @Override
    public final void loadAd(ComponentActivity act, ViewGroup container, AdUnit adUnit, String placement, AdListenerAdapter callback) {
        WeakReference activityRef = new WeakReference(act);
        if (activityRef.get() == null) {
            callback.onResult(null);
            return;
        }

        Context ctx = (Context) activityRef.get();

        AdFormat size = AdFormat.DEFAULT;
        loadBanner(
                ctx,
                new AdConfig4(
                        adUnit,
                        placement,
                        container,
                        size,
                        container,
                        null
                ),
                callback
        );
    }

    @Override
    public final void onRefresh(ViewGroup container) {
        // Decodes an obfuscated string; the result is not used.
        byte[] data = {};
        byte[] mask = {};
        int i = 0;
        int j = 0;
        while (i < data.length) {
            if (j >= 8) {
                j = 0;
            }
            data[i] ^= mask[j];
            i++;
            j++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
        if (container == null || container.getTag() == null) return;

        String tag = container.getTag().toString();
        setMode(tag, 2);

        AdConfig4 unit = (AdConfig4) getSlot(tag);
        if (unit == null) return;

        BannerAdWrapper wrapper = (BannerAdWrapper) getResource((AdUnit) unit.adUnit, tag);
        if (wrapper != null) {
            wrapper.release();
        }

        putTag((AdUnit) unit.adUnit, tag);
        getConfig();

        BannerView banner = findBannerView(container);
        if (banner != null) {
            ViewUtils.releaseGroup(container.getContext(), container);
        }
        removeBannerViews(container);

        synchronized (this.lock) {
            // Only FALSE entries, which non-refresh loads write, are removed; a missing entry is
            // left missing.
            if (this.refreshFlags.get((AdUnit) unit.adUnit) != null
                    && Boolean.FALSE.equals(this.refreshFlags.get((AdUnit) unit.adUnit))) {
                this.refreshFlags.remove((AdUnit) unit.adUnit);
            }
        }

        AdRuntime.instance.onRefresh(container);
        this.activeIndex = -1;
    }

    @Override
    public final void fetchAd(Context context, AdLoadRequest request, ClientListener listener) {
        // Throws ClassCastException unless the request is an AdConfig4 and the listener an
        // AdEventListener2.
        AdConfig4 unit = (AdConfig4) request;
        loadBanner(context, unit, (AdEventListener2) listener);
    }

    @Override
    public final int getAdType() {
        throw null;
    }
}
