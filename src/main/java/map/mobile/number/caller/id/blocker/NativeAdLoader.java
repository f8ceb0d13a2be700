/*
 * Loads native ads and shows them in view containers, keeping every piece of per-container state
 * under the container's tag string. showAd is the main path: it records the entry, callback, slot
 * state and key name for the tag, then either binds a cached AdItem through populateNativeAd and
 * bindAdView, queues behind a load already running for the same ad unit, or posts a DelayedLoad to
 * the disk-IO executor. onDetach binds a cached ad again or sends the entry back through showAd as
 * a reload, onRefresh releases the current ad and resets the slot, and onBind removes the slot's
 * state and, for the last slot of a unit, that unit's state too. requestAd serves session-based
 * requests that have no container, and answers its listener with proceed(null) whenever it neither
 * serves nor starts a load. Retry counts and slot state are read and changed inside blocks
 * synchronized on lock, so two requests for one unit cannot both start a load.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

public final class NativeAdLoader extends AdViewManager implements AdLoaderApi {
    /**
     * Built once in the static block, so every caller shares one loadTasks map and one loadState
     * value.
     */
    public static final NativeAdLoader INSTANCE;
    /**
     * Maps an AdUnit to the LoadRetryHandler stored when showAd found a load for that unit already
     * running. showAd removes the entry before it posts a new load, and onBind removes it when no
     * slot uses the unit any more.
     */
    public HashMap loadTasks;
    /**
     * Within this class it is set to -1 by the static block, onBind and onRefresh, and to 4 by
     * showAd just before a cached ad is bound.
     */
    public int loadState;

    static {
        NativeAdLoader loader = new NativeAdLoader();
        loader.loadTasks = new HashMap<>();
        loader.loadState = -1;
        INSTANCE = loader;
    }

    /**
     * Inflates the slot's layout and registers its headline, body, media, icon and call-to-action
     * views with the holder's NativeAdView, fills them from the ad, then sets the inflated layout
     * as the NativeAdView's only child. Callers check callback.getSlot(adWrapper) first and call
     * bindAdView afterwards, which attaches the NativeAdView to the container.
     */
    public static void populateNativeAd(NativeAdHolder adHolder,
                                        AdItem adWrapper,
                                        MediaViewHolder mediaViewHolder,
                                        AdCallback callback,
                                        ViewGroup parent) {
        // Without a callback or a slot there is no layout id, so the holder is left unchanged.
        if (callback == null) {
            return;
        }
        AdSlot slot = (AdSlot) callback.getSlot(adWrapper);
        if (slot == null) {
            return;
        }
        View adView = null;

        if (parent != null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // With attachToRoot false the view gets layout params from parent but is not added to
            // it; it goes into adHolder.adView at the end instead.
            adView = inflater.inflate(slot.getLayoutId(), parent, false);
        }

        // A null parent leaves adView null, and a holder without a NativeAdView has nothing to
        // host the layout, so both cases stop before any view is registered.
        if (adView == null || adHolder.adView == null) {
            return;
        }

        final TextView headlineView = adView.findViewById(R.id.tv_title_ad);
        final TextView bodyView = adView.findViewById(R.id.tv_describe_ad);
        ViewGroup slotViewGroup = null;
        // The slot container is either a ViewGroup used as is or an Integer view id looked up
        // inside the inflated layout. Any other type, or an id that is not found, leaves mediaView
        // null and the media step is skipped.
        if (slot.getContainer() instanceof ViewGroup) {
            slotViewGroup = (ViewGroup) slot.getContainer();
        } else if (slot.getContainer() instanceof Integer) {
            slotViewGroup = adView.findViewById((Integer) slot.getContainer());
        }
        final ViewGroup mediaView = slotViewGroup;
        final ImageView iconView = adView.findViewById(R.id.iv_image_ad);
        final TextView ctaView = adView.findViewById(R.id.btn_ad);

        // These fields are set before the text views because each text branch below reads
        // adHolder.nativeAd and hasIcon.
        adHolder.nativeAd = adWrapper.nativeAd;
        adHolder.callback = adWrapper;
        // Because hasIcon is forced true here, the text of each view below is set whenever the
        // holder has a non-null NativeAd.
        adHolder.hasIcon = true;

        if (headlineView != null && adHolder.adView != null) {
            // The asset view is registered even when there is no ad to take text from, so the
            // NativeAdView still treats it as the headline.
            adHolder.adView.setHeadlineView(headlineView);
            if (adHolder.nativeAd != null && adHolder.hasIcon) {
                headlineView.setText(adHolder.nativeAd.getHeadline());
            }
        }

        if (bodyView != null && adHolder.adView != null) {
            adHolder.adView.setBodyView(bodyView);
            if (adHolder.nativeAd != null && adHolder.hasIcon) {
                bodyView.setText(adHolder.nativeAd.getBody());
            }
        }

        // Media is only attached when the wrapper supplies a MediaViewHolder that holds a view;
        // otherwise the container is left as it was.
        if (mediaView != null) {
            if (adHolder.callback != null
                    && adHolder.callback.getMediaView() != null
                    && adHolder.callback.getMediaView().view != null) {
                adHolder.container = mediaView;
                // Clearing the container first stops repeated binds from stacking several
                // MediaViews inside it.
                mediaView.removeAllViews();
                MediaView admobMediaView = (MediaView) adHolder.callback.getMediaView().view;
                // An Android view can have only one parent, and addView throws
                // IllegalStateException for a view that has one, so the MediaView is detached from
                // its previous container first.
                if (admobMediaView.getParent() != null) {
                    ((ViewGroup) admobMediaView.getParent()).removeView(admobMediaView);
                }
                adHolder.container.addView(admobMediaView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                adHolder.adView.setMediaView(admobMediaView);

                MediaViewHolder finalMediaViewHolder = adHolder.callback.getMediaView();
                MediaContentHolder finalMediaContentHolder = adHolder.callback.getMediaContent();
                MediaView contentView = (MediaView) finalMediaViewHolder.view;
                // The media content is only applied when both the view and the content holder
                // exist.
                if (contentView != null && finalMediaContentHolder != null) {
                    contentView.setMediaContent((MediaContent) finalMediaContentHolder.content);
                }
            }
        }

        // The icon view is handed to the holder even when the layout has none, in which case
        // iconView is null.
        adHolder.withIcon(iconView);

        if (ctaView != null && adHolder.adView != null) {
            adHolder.adView.setCallToActionView(ctaView);
            if (adHolder.nativeAd != null && adHolder.hasIcon) {
                ctaView.setText(adHolder.nativeAd.getCallToAction());
            }
        }

        // setNativeAd runs after all asset views are registered, because the NativeAdView links
        // the ad to the views it knows about at that moment. The ad is read again from the wrapper
        // through getNativeAd rather than from the field set earlier.
        if (adHolder.adView != null) {
            adHolder.callback = adWrapper;
            adHolder.nativeAd = adWrapper.getNativeAd();
            adHolder.adView.setNativeAd(adWrapper.getNativeAd());
        }

        // Guards addView below against an already-parented view, which would throw.
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        // Removing all children first means the NativeAdView only ever holds the most recently
        // inflated layout.
        adHolder.adView.removeAllViews();
        adHolder.adView.addView(adView);
    }

    /**
     * Removes the NativeAdView children directly inside the container; other children and deeper
     * descendants stay. A null or empty container is left alone.
     */
    public static void removeNativeAdViews(ViewGroup adContainer) {
        if (adContainer != null && adContainer.getChildCount() > 0) {
            int childCount = adContainer.getChildCount();
            for (int index = 0; index < childCount; ++index) {
                View child = adContainer.getChildAt(index);
                if (child instanceof NativeAdView) {
                    adContainer.removeView(child);
                }
            }
        }
    }

    /**
     * Removes everything kept for the container's tag: its callback, slot entry, scheduled task
     * and receiver. Per-unit state is cleared only when no other slot still uses the entry's ad
     * unit. Finally the slot state is removed and loadState goes back to -1.
     */
    @Override
    public final void onBind(ViewGroup adContainer) {
        byte[] data = {};
        byte[] key = {};
        int index = 0;
        int keyIndex = 0;
        while (index < data.length) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }
            data[index] ^= key[keyIndex];
            index++;
            keyIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
        // All state is keyed by the tag, so an untagged container has nothing to remove.
        if (adContainer == null || adContainer.getTag() == null) {
            return;
        }
        final String viewTag = adContainer.getTag().toString();

        // Synchronized on this object, the same monitor the synchronized buildAdLoader uses, not
        // on lock.
        synchronized (this) {
            callbacksById.remove(viewTag);
        }

        AdEntry entry = (AdEntry) removeSlot(viewTag);
        // State 3 only lasts through this teardown; removeSlotState at the end deletes it once the
        // unit cleanup is done.
        putSlotState(viewTag, 3);
        unloadGroupAd(adContainer);
        AdRuntime.instance.onBind(adContainer);

        // Without an entry, only the view-level cleanup above happens; the unit-level steps need
        // entry.adUnit.
        if (entry == null) {
            return;
        }

        final AdItem adWrapper = (AdItem) getAdInstance(entry.adUnit, viewTag);
        cancelTask(viewTag);
        unregisterReceiver2(viewTag);
        AppContext.instance.getAdConfig().getClass();
        final HashMap loadTasks = this.loadTasks;
        // Another slot may still show the same unit, so its queued load, scheduled work, cached
        // ad, retry count and key name are kept until the last slot for that unit goes.
        if (!hasSlotFor(entry.adUnit)) {
            loadTasks.remove(entry.adUnit);
            cancelScheduled(entry.adUnit);
            clearAd(entry.adUnit, viewTag);
            removeRetryCount(entry.adUnit, viewTag);
            removeKeyName(entry.adUnit);
        }
        // The unit's queued load listener is removed even when other slots still use the unit.
        removeListener(entry.adUnit);
        entry.clear();
        removeSlotState(viewTag);
        loadState = -1;
    }

    /**
     * Puts the listener on a new AdLoader.Builder for the unit id and posts a BuilderLoadTask with
     * the builder, listener and retry count to the disk-IO executor; the builder is not built on
     * the calling thread. Synchronized on this, like the callback removal in onBind.
     */
    public final synchronized void buildAdLoader(Context context, String adUnitId, CallbackAdapter callback, String viewTag, int retryCount, NativeAd.OnNativeAdLoadedListener listener, AdListener adListener) {
        AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);
        builder.forNativeAd(listener);
        AppTaskExecutor.getInstance().postToDiskIO(new BuilderLoadTask(
                this, adUnitId, viewTag, callback, builder, adListener, retryCount
        ));
    }

    /** A preloaded native ad is ready: the containers waiting for an ad load again. */
    public final void dispatchAd(Context context, AdItem adItem, String adType) {
        AdRuntime.instance.refresh();
    }

    /**
     * Returns null for every unit; loadAdForActivity builds its AdEntry directly instead.
     */
    @Override
    public final AdLoadRequest newLoadRequest(AdUnit adUnit) {
        byte[] data = {};
        byte[] key = {};
        int index = 0;
        int keyIndex = 0;
        while (index < data.length) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }
            data[index] ^= key[keyIndex];
            index++;
            keyIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
        return null;
    }

    /**
     * Shows an ad again for a container that already has an entry. When ads are not allowed the
     * container is hidden. Otherwise the slot goes to state 1 and, if this tag is the unit's
     * current key and the cached ad has not expired, that ad is bound straight away; in every
     * other case the entry is sent to showAd marked as a reload.
     */
    @Override
    public final void onDetach(ViewGroup adContainer) {
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        AppContext app = AppContext.instance;

        // Hiding with GONE also removes the container from layout, so an empty ad area takes no
        // space.
        if (!app.isAllowed()) {
            if (adContainer != null) {
                adContainer.setVisibility(View.GONE);
            }
            return;
        }

        if (adContainer != null && adContainer.getTag() != null) {
            final String viewTag = adContainer.getTag().toString();
            AdEntry entry = (AdEntry) getSlot(viewTag);

            // A container that never went through showAd has no entry, so there is nothing to
            // show.
            if (entry == null) {
                return;
            }

            app.getComponent().getClass();
            AdItem adWrapper = (AdItem) getAdInstance(entry.adUnit, viewTag);
            putSlotState(viewTag, 1);
            scheduleGroupAd(adContainer, viewTag);
            app.getAdConfig().getClass();

            // A weak reference lets the entry point at its container without keeping the view, and
            // the Activity behind it, in memory.
            entry.containerRef = new WeakReference<>(adContainer);

            // groupKey is the tag last recorded for this unit by putKeyName, which showAd,
            // onRefresh and the reload path below all call.
            String groupKey = getKeyName(entry.adUnit);
            app.getAdConfig().getClass();

            long currentTimeMillis = System.currentTimeMillis();
            // Without a retry state the load time counts as 0, so the difference is the whole
            // clock value and the ad counts as expired. Example: timeout 60000, loaded at 1000,
            // now 62000: 61000 > 60000, so expired; at 50000 it would still be fresh.
            RetryState retryState = entry.adUnit.getRetryState(1);

            // expired when past the cache window, missing or no longer valid
            boolean isAdExpired = currentTimeMillis - (retryState != null ? retryState.loadedAtMillis : 0L) > app.getAdConfig().timeout
                    || adWrapper == null || isAdStale(entry);

            // The shared current callback is switched to this tag's callback before any binding,
            // since bind and getSlot below go through the per-tag callback.
            if (getCallback() != getCallbackById(viewTag)) {
                setCallback(getCallbackById(viewTag));
            }

            // A tag that is not the unit's current key skips direct rebinding and falls through to
            // showAd below.
            if (viewTag.equals(groupKey)) {
                // A retry count of 0 means a load for this unit is running, so it is left to
                // finish instead of binding or starting another.
                if (getRetryCount(entry.adUnit, viewTag) == 0) {
                    return;
                }
                if (!isAdExpired) {
                    if (getCallbackById(viewTag) != null && adWrapper != null) {
                        StringDecoder.decode(new byte[]{},
                                new byte[]{});

                        // The tag's pending task and receiver are only cancelled when the unit has
                        // no scheduled task of its own.
                        if (scheduledTasks.get(entry.adUnit) == null) {
                            cancelTask(viewTag);
                            unregisterReceiver2(viewTag);
                        }

                        // New holders for each bind, so views from an earlier bind are never
                        // reused in this container.
                        NativeAdHolder adHolder = new NativeAdHolder(adContainer.getContext());
                        MediaViewHolder mediaViewHolder = new MediaViewHolder(adContainer.getContext());
                        adWrapper.nativeHolder = adHolder;
                        adWrapper.mediaHolder = mediaViewHolder;
                        AdRuntime.instance.onBind(adContainer);

                        ((AdCallback) getCallbackById(viewTag)).bind(adWrapper);

                        // Without a slot layout the wrapper is still bound to the callback, but no
                        // views are inflated or attached.
                        if (((AdCallback) getCallbackById(viewTag)).getSlot(adWrapper) != null) {
                            populateNativeAd(adHolder, adWrapper, mediaViewHolder,
                                    (AdCallback) getCallbackById(viewTag), adContainer);
                            bindAdView(adWrapper, adHolder, entry.getContainer());
                        }

                        loadGroupAd(adContainer);
                    }
                    // A fresh ad always ends here, even when no callback or wrapper allowed a
                    // bind, so no new load is started.
                    return;
                }
            }

            // Fall-through path: the tag becomes the unit's key, stale carries the expiry result,
            // and reload makes showAd skip loadInterstitial and loadBanner and clear the unit's
            // refresh flag.
            putKeyName(entry.adUnit, viewTag);
            entry.stale = isAdExpired;
            entry.reload = true;
            showAd(app.getAppContext(), entry, (AdCallback) getCallbackById(viewTag));
        }
    }

    /**
     * Releases the cached ad for the container's tag, moves the slot to state 2, makes the tag the
     * unit's key and resets loadState to -1. It starts no load; the next showAd or onDetach for
     * the tag does.
     */
    @Override
    public final void onRefresh(ViewGroup adContainer) {
        byte[] data = {};
        byte[] key = {};
        int index = 0;
        int keyIndex = 0;
        while (index < data.length) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }
            data[index] ^= key[keyIndex];
            index++;
            keyIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);

        if (adContainer == null || adContainer.getTag() == null) {
            return;
        }

        String viewTag = adContainer.getTag().toString();
        AdEntry entry = (AdEntry) getSlot(viewTag);
        if (entry == null) return;
        AdItem adWrapper = (AdItem) getAdInstance(entry.adUnit, viewTag);

        // The wrapper is released before any state changes, so a later lookup for this slot finds
        // no usable ad to reuse.
        if (adWrapper != null) {
            adWrapper.release();
        }
        putSlotState(viewTag, 2);

        AppContext app = AppContext.instance;
        app.getAdConfig().getClass();

        HashMap refreshFlags = this.refreshFlags;
        // Only a FALSE flag, which showAd writes for a first-time load, is removed here; any other
        // value stays.
        if (refreshFlags.get(entry.adUnit) != null && Boolean.FALSE.equals(refreshFlags.get(entry.adUnit))) {
            refreshFlags.remove(entry.adUnit);
        }

        putKeyName(entry.adUnit, viewTag);
        loadState = -1;
    }

    /**
     * Serves an ad for a session object instead of a container, using "" as the tag. When ads are
     * not allowed, the session is null or the unit has no id, control reaches the final
     * proceed(null); every other path either binds a cached ad, starts a load, or also calls
     * proceed(null).
     */
    @Override
    public final void requestAd(BaseSession sessionObj, NativeAdListener nativeListener) {
        final TrackedContext trackedContext = (TrackedContext) sessionObj;
        AppContext app = AppContext.instance;

        if (app.isAllowed() && trackedContext != null) {
            AdUnit adUnit = trackedContext.connection;
            // The unit must already carry an id in string slot 1; otherwise the request is
            // answered with proceed(null) at the end.
            if (adUnit != null && !TextUtils.isEmpty(adUnit.getString(1))) {
                AppContext.module.getSettings().getClass();
                // Without consent the listener is answered at once and nothing is loaded.
                if (!ConsentChecker.canShow()) {
                    byte[] data = {};
                    byte[] key = {};
                    int index = 0;
                    int keyIndex = 0;
                    while (index < data.length) {
                        if (keyIndex >= 8) {
                            keyIndex = 0;
                        }
                        data[index] ^= key[keyIndex];
                        index++;
                        keyIndex++;
                    }
                    Charset charset = StandardCharsets.UTF_8;
                    new String(data, charset);
                    ((AdEventHandler) nativeListener).proceed(null);
                    return;
                }

                if (app.isTestMode()) {
                    byte[] data = {};
                    byte[] key = {};
                    int index = 0;
                    int keyIndex = 0;
                    while (index < data.length) {
                        if (keyIndex >= 8) {
                            keyIndex = 0;
                        }
                        data[index] ^= key[keyIndex];
                        index++;
                        keyIndex++;
                    }
                    Charset charset = StandardCharsets.UTF_8;
                    String placementId = new String(data, charset);
                    trackedContext.connection.putString(1, placementId);
                } else {
                    // Outside test mode the unit ids are filled from primaryTag and secondaryTag
                    // before the cache lookup.
                    BaseAdController.applyUnitIds(app.getAppContext(), trackedContext.connection,
                            AdConstants.primaryTag, AdConstants.secondaryTag);
                }

                // All session requests share the "" tag, so they share one cached ad and one retry
                // count for each unit.
                AdItem adWrapper = (AdItem) getAdInstance(trackedContext.connection, "");
                app.getAdConfig().getClass();

                // A valid cached ad is served without loading, but it is only bound when the
                // session is open and a current callback exists; the listener gets no proceed call
                // on this path.
                if (adWrapper != null && !isExpired(trackedContext.connection)) {
                    if (!trackedContext.closed && !isExpired(trackedContext.connection) && getCallback() != null) {
                        NativeAdHolder adHolder = new NativeAdHolder(app.getAppContext());
                        MediaViewHolder mediaViewHolder = new MediaViewHolder(app.getAppContext());
                        adWrapper.nativeHolder = adHolder;
                        adWrapper.mediaHolder = mediaViewHolder;
                        ((AdCallback) getCallback()).bind(adWrapper);
                    }
                    return;
                }

                trackedContext.connection.markLoading(1);

                Object lock = this.lock;
                synchronized (lock) {
                    // A retry count of 0 means a load for this unit is already running, so the
                    // request is answered with proceed(null) rather than starting a second one.
                    if (!trackedContext.closed && getRetryCount(trackedContext.connection, "") == 0) {
                        byte[] data = {};
                        byte[] key = {};
                        int index = 0;
                        int keyIndex = 0;
                        while (index < data.length) {
                            if (keyIndex >= 8) {
                                keyIndex = 0;
                            }
                            data[index] ^= key[keyIndex];
                            index++;
                            keyIndex++;
                        }
                        Charset charset = StandardCharsets.UTF_8;
                        new String(data, charset);
                        ((AdEventHandler) nativeListener).proceed(null);
                        return;
                    }
                    // Setting the count to 0 while holding lock claims the load, so a concurrent
                    // request for the same unit sees it as running.
                    putRetryCount(trackedContext.connection, "", 0);
                }
                AdEventHandler handler = (AdEventHandler) nativeListener;
                // Both listeners wrap the same handler and session, so success and completion are
                // both reported to the original caller.
                LoadCompletion completionListener = new LoadCompletion(
                        handler, trackedContext, this);
                NativeAdLoadListener loadListener = new NativeAdLoadListener(
                        handler, trackedContext, this);

                byte[] data = {};
                byte[] key = {};
                int index = 0;
                int keyIndex = 0;
                while (index < data.length) {
                    if (keyIndex >= 8) {
                        keyIndex = 0;
                    }
                    data[index] ^= key[keyIndex];
                    index++;
                    keyIndex++;
                }
                Charset charset = StandardCharsets.UTF_8;
                new String(data, charset);
                // Any scheduled work for the unit is cancelled and the request time is stored in
                // timestamp slot 1 before the load task is posted.
                cancelScheduled(trackedContext.connection);
                trackedContext.connection.setTimestamp(1, System.currentTimeMillis());
                // The load itself runs on the disk-IO executor; this method returns right after
                // posting it.
                AppTaskExecutor.getInstance().postToDiskIO(new AdRequestTask(
                        this, trackedContext, loadListener, completionListener));
                return;
            }
        }
        ((AdEventHandler) nativeListener).proceed(null);
    }

    /**
     * The request must be an AdEntry and the listener an AdCallback; any other types throw
     * ClassCastException at these casts.
     */
    @Override
    public final void fetchAd(Context context, AdLoadRequest adRequest, ClientListener eventListener) {
        showAd(context, (AdEntry) adRequest, (AdCallback) eventListener);
    }

    /**
     * Central show path for a container entry. Ads not allowed hides the container and completes
     * the callback with null. Otherwise the slot is registered under its tag and then one of three
     * things happens: a fresh cached ad is bound, the call queues behind a running load, or a
     * DelayedLoad is posted. Without a live context or a unit id the retry count becomes 2 and the
     * callback completes with null.
     */
    public final void showAd(Context context, AdEntry entry, AdCallback callback) {
        AppContext app = AppContext.instance;

        if (!app.isAllowed()) {
            if (entry != null && entry.getContainer() != null) {
                entry.getContainer().setVisibility(View.GONE);
            }
            if (callback != null) {
                callback.complete(null);
            }
            return;
        }

        // A null entry returns without calling the callback, unlike the not-allowed case above.
        if (entry == null) {
            byte[] data = {};
            byte[] key = {};
            int index = 0;
            int keyIndex = 0;
            while (index < data.length) {
                if (keyIndex >= 8) {
                    keyIndex = 0;
                }
                data[index] ^= key[keyIndex];
                index++;
                keyIndex++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(data, charset);
            return;
        }

        if (entry.getContainer() == null) {
            return;
        }

        Object tagObj = entry.getContainer().getTag();
        // Checked before ensureViewTag, so it reflects whether the container had a non-empty tag
        // when the call began.
        boolean tagNotSet = (tagObj == null || (tagObj.toString()).isEmpty());
        // Only a weak reference to the context is kept; the loads posted below read it through
        // contextRef and skip the work when it has been collected.
        WeakReference<Context> contextRef = new WeakReference<>(context);
        String stateHash = ensureViewTag(entry);
        synchronized (lock) {
            // A tag whose state is already ready is left as it is: no callback, slot or key is
            // recorded again.
            if (this.isStateReady(stateHash)) {
                return;
            }

            // State 1 is only recorded here for containers that arrived without a tag.
            if (tagNotSet) {
                putSlotState(stateHash, 1);
            }

            app.getAdConfig().getClass();

            // The first callback stored for a tag wins; later calls keep it, and setCallback below
            // uses the stored one, which may not be the argument.
            if (this.getCallbackById(stateHash) == null) {
                this.putCallback(stateHash, callback);
            }

            this.setCallback(this.getCallbackById(stateHash));
            this.putSlot(stateHash, entry);
            this.putKeyName(entry.adUnit, stateHash);
            // Reload entries from onDetach skip loadInterstitial; first-time entries trigger it
            // once here.
            if (!entry.reload) {
                this.loadInterstitial(contextRef.get(), entry.adUnit, entry.slotId);
            }
            this.loadGroupAd(entry.getContainer());
        }

        if (app.isTestMode()) {
            byte[] data = {};
            byte[] key = {};
            int index = 0;
            int keyIndex = 0;
            while (index < data.length) {
                if (keyIndex >= 8) {
                    keyIndex = 0;
                }
                data[index] ^= key[keyIndex];
                index++;
                keyIndex++;
            }
            Charset charset = StandardCharsets.UTF_8;
            String placementId = new String(data, charset);
            entry.adUnit.putString(1, placementId);
        } else {
            BaseAdController.applyUnitIds(context, entry.adUnit,
                    AdConstants.primaryTag, AdConstants.secondaryTag);
        }

        // Both a live context and a non-empty unit id are needed; otherwise the retry count is set
        // to 2 and the callback completes with null.
        if (contextRef.get() != null
                && !TextUtils.isEmpty(entry.adUnit.getString(1))) {
            AdRuntime runtime = AdRuntime.instance;
            // The container is registered with AdRuntime together with a ChainedHandler carrying
            // this loader, the callback, the entry and the tag.
            runtime.register(entry.getContainer(),
                    new ChainedHandler(this, callback, entry, stateHash, 1));
            AppContext.module.getSettings().getClass();
            AdItem adWrapper = (AdItem) this.getAdInstance(entry.adUnit, stateHash);
            app.getAdConfig().getClass();

            // The cached ad is only reused when it exists and neither isAdStale nor the entry's
            // stale flag marks it as outdated.
            if (adWrapper != null && !this.isAdStale(entry) && !entry.stale) {
                AdUnit adUnit = entry.adUnit;
                // Counts 2 and -1 skip reuse and go on to a fresh load; any other count, for
                // example 1, reuses the cached ad.
                if (getRetryCount(adUnit, stateHash) != 2 && getRetryCount(adUnit, stateHash) != -1) {
                    if (getCallbackById(stateHash) != null) {
                        if (!entry.reload) {
                            this.loadBanner(contextRef.get(), entry.adUnit, entry.slotId);
                        }
                        if (scheduledTasks.get(entry.adUnit) == null) {
                            cancelTask(stateHash);
                            unregisterReceiver2(stateHash);
                        }
                        // Marks that the current display came from the cache.
                        loadState = 4;
                        NativeAdHolder adHolder = new NativeAdHolder(contextRef.get());
                        MediaViewHolder mediaViewHolder = new MediaViewHolder(contextRef.get());
                        adWrapper.nativeHolder = adHolder;
                        adWrapper.mediaHolder = mediaViewHolder;
                        runtime.onBind(entry.getContainer());
                        ((AdCallback) getCallbackById(stateHash)).bind(adWrapper);
                        if (((AdCallback) getCallbackById(stateHash)).getSlot(adWrapper) != null) {
                            populateNativeAd(adHolder, adWrapper, mediaViewHolder,
                                    (AdCallback) getCallbackById(stateHash), entry.getContainer());
                            bindAdView(adWrapper, adHolder, entry.getContainer());
                        }
                        loadGroupAd(entry.getContainer());
                    }
                    // Returns even when no callback is stored for the tag, so a cached ad never
                    // triggers a fresh load here.
                    return;
                }
            }

            // Without consent no load starts and the callback is completed with null.
            if (!ConsentChecker.canShow()) {
                byte[] data = {};
                byte[] key = {};
                int index = 0;
                int keyIndex = 0;
                while (index < data.length) {
                    if (keyIndex >= 8) {
                        keyIndex = 0;
                    }
                    data[index] ^= key[keyIndex];
                    index++;
                    keyIndex++;
                }
                Charset charset = StandardCharsets.UTF_8;
                new String(data, charset);
                if (callback != null) {
                    callback.complete(null);
                }
                return;
            }

            // FALSE marks a first-time load for the unit, which onRefresh later removes; a reload
            // clears the flag instead.
            if (!entry.reload) {
                refreshFlags.put(entry.adUnit, Boolean.FALSE);
            } else {
                refreshFlags.remove(entry.adUnit);
            }

            // Both flags are reset before the load, so a later showAd for this entry counts as a
            // first-time load unless onDetach sets them again.
            entry.stale = false;
            entry.reload = false;

            entry.adUnit.markLoading(1);
            AdEventListener loadListener = new AdEventListener(
                    this, entry, callback, contextRef);
            LoadRetryHandler retryHandler = new LoadRetryHandler(
                    this, entry, contextRef, entry, callback);

            // Instead of starting a second load, the listener and retry handler are stored under
            // the unit.
            synchronized (lock) {
                // a load for this unit is already running: queue behind it
                if (!entry.stale && this.getRetryCount(entry.adUnit, stateHash) == 0) {
                    byte[] data = {};
                    byte[] key = {};
                    int index = 0;
                    int keyIndex = 0;
                    while (index < data.length) {
                        if (keyIndex >= 8) {
                            keyIndex = 0;
                        }
                        data[index] ^= key[keyIndex];
                        index++;
                        keyIndex++;
                    }
                    Charset charset = StandardCharsets.UTF_8;
                    new String(data, charset);
                    this.putListener(entry.adUnit, loadListener);
                    loadTasks.put(entry.adUnit, retryHandler);
                    return;
                }
                // No load is running: any queued listener is dropped, and setting the count to 0
                // marks this call's load as the one in flight.
                this.removeListener(entry.adUnit);
                putRetryCount(entry.adUnit, stateHash, 0);
            }

            long systemTime = System.currentTimeMillis();
            // The load's start time goes into timestamp slot 1.
            entry.adUnit.setTimestamp(1, systemTime);

            // A handler queued earlier is dropped because this load replaces it.
            loadTasks.remove(entry.adUnit);
            byte[] data = {};
            byte[] key = {};
            int index = 0;
            int keyIndex = 0;
            while (index < data.length) {
                if (keyIndex >= 8) {
                    keyIndex = 0;
                }
                data[index] ^= key[keyIndex];
                index++;
                keyIndex++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(data, charset);
            // Scheduled unit work and the tag's pending task and receiver are cancelled so they
            // cannot race the new load.
            this.cancelScheduled(entry.adUnit);
            this.cancelTask(stateHash);
            this.unregisterReceiver2(stateHash);

            // The load runs on the disk-IO executor with the retry handler and listener built
            // above.
            AppTaskExecutor.getInstance().postToDiskIO(new DelayedLoad(
                    this, contextRef, entry, retryHandler, loadListener));
            return;
        }

        // Count 2 makes the next showAd for this tag skip cached reuse and try a fresh load.
        putRetryCount(entry.adUnit, stateHash, 2);
        if (callback != null) {
            callback.complete(null);
        }
    }

    /**
     * Puts the holder's NativeAdView into a tagged container. When it is already the container's
     * first NativeAdView child, only the group refresh and attach callbacks run; otherwise old
     * NativeAdViews are removed and, unless the tag's state is already ready, the new one is added
     * and shown.
     */
    public final void bindAdView(AdItem adWrapper, NativeAdHolder adHolder, ViewGroup parent) {
        if (parent != null && parent.getTag() != null) {

            if (adHolder.adView != null) {
                int childCount = parent.getChildCount();
                View foundChild = null;
                if (childCount > 0) {
                    int count = parent.getChildCount();
                    for (int index = 0; index < count; ++index) {
                        View child = parent.getChildAt(index);
                        if (child instanceof NativeAdView) {
                            foundChild = child;
                            break;
                        }
                    }
                }

                // True only when the first NativeAdView child is this holder's view and that
                // view's parent is this container, so nothing has to be moved.
                boolean sameListening = foundChild == adHolder.adView &&
                        adHolder.adView.getParent() != null &&
                        adHolder.adView.getParent() == parent;

                if (sameListening) {
                    byte[] data = {};
                    byte[] key = {};
                    int index = 0;
                    int keyIndex = 0;
                    while (index < data.length) {
                        if (keyIndex >= 8) {
                            keyIndex = 0;
                        }
                        data[index] ^= key[keyIndex];
                        index++;
                        keyIndex++;
                    }
                    Charset charset = StandardCharsets.UTF_8;
                    new String(data, charset);
                    this.loadGroupAd(parent);
                    adWrapper.onAttached();
                    AdEntry activeEntry = (AdEntry) this.getSlot(parent.getTag().toString());
                    this.showAdWithDelay(activeEntry, parent.getTag().toString(), adWrapper);
                    return;
                }
            }

            // Removes whatever NativeAdView an earlier bind left in this container.
            removeNativeAdViews(parent);
            // When the tag's state is already ready, no view is added and no attach callbacks run.
            boolean prepared = this.isStateReady(parent.getTag().toString());

            if (!prepared) {
                // Removes the holder's view from its current parent, if any, because addView below
                // throws for a view that still has a parent.
                removeNativeAdViews((ViewGroup) adHolder.adView.getParent());
                AdRuntime.instance.onBind(parent);
                parent.addView(adHolder.adView);
                // Made visible again because the not-allowed paths hide the container with GONE.
                parent.setVisibility(View.VISIBLE);
                this.loadGroupAd(parent);
                adWrapper.onAttached();
                AdEntry activeEntry = (AdEntry) this.getSlot(parent.getTag().toString());
                this.showAdWithDelay(activeEntry, parent.getTag().toString(), adWrapper);
            }
        }
    }

    /**
     * Wraps the arguments in a new AdEntry, passing the container twice, and runs it through
     * showAd with the activity as context.
     */
    @Override
    public final void loadAdForActivity(ComponentActivity activity, ViewGroup adContainer, AdUnit adUnit, String slotId, CallbackAdapter callbackAdapter, AdCallback eventListener) {
        AdEntry entry = new AdEntry(adUnit, slotId, adContainer, callbackAdapter, adContainer);
        this.showAd(activity, entry, eventListener);
    }

    /**
     * The config comes from AppContext on every call; nothing is cached here.
     */
    @Override
    public final AdConfig getConfig() {
        return AppContext.instance.getAdConfig();
    }

    @Override
    public final int getAdType() {
        return 4;
    }
}
