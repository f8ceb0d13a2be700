/*
 * Keeps per-key and per-unit bookkeeping for ad views and decides whether a banner container may
 * stay visible, given what covers it. The bookkeeping covers slots, counts, listeners, callbacks,
 * modes, tags, stored ad pairs and pending delayed tasks. onViewShown is the visibility entry
 * point. Depending on the config mode, it checks an open DrawerLayout through
 * updateViewVisibility, overlaying windows through hideIfOverlapped, or both, and records keys it
 * sets GONE in hiddenKeys so a later pass re-checks them. scheduleDisplay either shows at once
 * through showNow and fetchAd, or posts a DelayedShowTask to the main thread that
 * cancelPendingTask can remove. Most map accessors synchronize on this instance, while the
 * visibility passes use lock and the busy flag.
 */
package map.mobile.number.caller.id.blocker;

import android.app.Activity;
import android.graphics.Rect;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public abstract class BaseViewManager extends BaseAdController implements ViewGroupCallbacks {

    /**
     * Per-unit counts. getCount reads a unit with no entry as -1.
     */
    public final ArrayMap<AdUnit, Integer> counts = new ArrayMap<>();
    /**
     * View holders keyed by the string key that onViewShown and showNow use. containsSlotFor scans
     * the values to find a unit.
     */
    public final HashMap<String, WeakViewHolder> slots = new HashMap<>();
    public final HashMap<AdUnit, UnityBannerListener> listeners = new HashMap<>();
    public final ArrayMap<String, Object> adCallbacks = new ArrayMap<>();
    /**
     * Per-key mode. A missing entry reads as 0, onViewShown acts only on mode 1, and isActiveMode
     * is true for 2 or 3.
     */
    public final ArrayMap<String, Integer> modes = new ArrayMap<>();
    /**
     * Set while onViewShown runs its visibility pass inside lock, so a second pass returns at once
     * instead of running alongside.
     */
    public boolean busy = false;
    /**
     * Keys whose view a visibility pass set GONE. Each key is held at most once, and onViewShown
     * re-checks these keys even when their view is not shown.
     */
    public final ArrayList<String> hiddenKeys = new ArrayList<>();
    /**
     * Stored ad pair per unit, created lazily by getOrCreateState. removeAndDestroy releases both
     * sides.
     */
    public final ArrayMap<AdUnit, ConfigPair> states = new ArrayMap<>();
    /** Units whose ad reload waits: FALSE until the waiting load is started again. */
    public final HashMap refreshFlags = new HashMap<>();
    public final ArrayMap<AdUnit, String> tags = new ArrayMap<>();
    /**
     * Delayed show runnables posted by scheduleDisplay. Each new post for a unit first cancels the
     * earlier one.
     */
    public final HashMap<AdUnit, Runnable> pendingTasks = new HashMap<>();
    /**
     * Sessions still to request after drainQueue started the first one.
     */
    public final ArrayList<BaseSession> taskQueue = new ArrayList<>();
    /**
     * Held weakly, so this manager does not keep the listener alive.
     */
    public WeakReference<NativeAdListener> listenerRef2 = null;

    public BaseViewManager() {
        super(1);
    }

    /**
     * Depth-first search that returns the first DrawerLayout in child order. It returns null for a
     * null view or when there is no match.
     */
    public final DrawerLayout findDrawerLayout(View v) {
        if (v == null) {
            return null;
        }
        if (v instanceof DrawerLayout) {
            return (DrawerLayout) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            for (int i = 0; i < vg.getChildCount(); i++) {
                DrawerLayout result = findDrawerLayout(vg.getChildAt(i));
                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }

    /**
     * Shows targetView unless a drawer of the activity's DrawerLayout is open and the target is
     * not inside the first start- or end-gravity child found. Hiding adds key to hiddenKeys;
     * showing removes it.
     */
    public final void updateViewVisibility(Activity act, View targetView, String key) {
        Window w = act.getWindow();
        View root = w.getDecorView();
        DrawerLayout drawerLayout = findDrawerLayout(root);
        // With no DrawerLayout, or a target outside it, no drawer can cover the view, so it is
        // shown.
        if (drawerLayout == null || !isDescendantOf(drawerLayout, targetView)) {
            hiddenKeys.remove(key);
            targetView.setVisibility(View.VISIBLE);
            return;
        }
        boolean anyOpen = drawerLayout.isDrawerOpen(GravityCompat.START)
                || drawerLayout.isDrawerOpen(GravityCompat.END);
        if (!anyOpen) {
            hiddenKeys.remove(key);
            targetView.setVisibility(View.VISIBLE);
            return;
        }
        // Stays false when reflection fails, so any exception in the block leads to the view being
        // hidden.
        boolean aboveDrawer = false;
        try {
            // XOR-decodes the name of the reflected method
            byte[] nameBytes = {};
            byte[] keyBytes = {};
            int k = 0;
            int i = 0;
            while (i < nameBytes.length) {
                if (k >= 8) {
                    k = 0;
                }
                nameBytes[i] ^= keyBytes[k];
                i++;
                k++;
            }
            // Looks up a declared DrawerLayout method that takes a View and returns an int
            // gravity. setAccessible lets it be called even though it is not public.
            final Method reflectedMethod = DrawerLayout.class.getDeclaredMethod(
                    new String(nameBytes, StandardCharsets.UTF_8), View.class);
            reflectedMethod.setAccessible(true);

            // Only the first child whose gravity is start/left or end/right decides the result;
            // children with other gravities are skipped.
            for (int j = 0; j < drawerLayout.getChildCount(); j++) {
                View drawer = drawerLayout.getChildAt(j);
                int gravity = (int) reflectedMethod.invoke(drawerLayout, drawer);

                if (gravity == GravityCompat.START || gravity == Gravity.LEFT) {
                    aboveDrawer = isDescendantOf(drawer, targetView);
                    break;
                } else if (gravity == GravityCompat.END || gravity == Gravity.RIGHT) {
                    aboveDrawer = isDescendantOf(drawer, targetView);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (aboveDrawer) {
            hiddenKeys.remove(key);
            targetView.setVisibility(View.VISIBLE);
        } else {
            // The contains check keeps the key in the list no more than once.
            if (!hiddenKeys.contains(key)) {
                hiddenKeys.add(key);
            }
            targetView.setVisibility(View.GONE);
        }
    }

    /**
     * True when b is a itself or any descendant of a. indexOfChild checks the direct children
     * before the recursion goes deeper.
     */
    public final boolean isDescendantOf(View a, View b) {
        if (a == b) return true;
        if (a instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) a;
            if (vg.indexOfChild(b) >= 0) return true;
            for (int i = 0; i < vg.getChildCount(); i++) {
                if (isDescendantOf(vg.getChildAt(i), b)) return true;
            }
        }
        return false;
    }

    /**
     * Resets the asset's timing fields and marks the holder shown and visible. It then loads an ad
     * into the holder's container, using the ClientListener stored for key in adCallbacks.
     */
    public final void showNow(final WeakViewHolder holder, final String key,
                              final TimedAd asset) {
        // decoded value is unused
        byte[] textBytes = {};
        byte[] keyBytes = {};
        int i = 0;
        int k = 0;
        while (i < textBytes.length) {
            if (k >= 8) {
                k = 0;
            }
            textBytes[i] ^= keyBytes[k];
            i++;
            k++;
        }
        new String(textBytes, StandardCharsets.UTF_8);
        if (asset != null) {
            asset.pausedAt = 0L;
            asset.startedAt = 0L;
            asset.counting = false;
        }
        holder.shown = true;
        holder.visible = true;
        final ClientListener callback = getAdConfig(key);
        View view = holder.getContainerRef();
        // No load starts if the container reference was cleared or has no context.
        if (view != null && view.getContext() != null) {
            fetchAd(view.getContext(), holder, callback);
        }
    }

    /**
     * Gives the container a random UUID tag when it has none or an empty one, and returns that
     * tag. requestAd and cancelLoad read this tag as the unit id. Returns "" when the container
     * reference is gone.
     */
    public final String ensureViewTag(WeakViewHolder holder) {
        if (holder.getContainerRef() == null) return "";
        Object t = holder.getContainerRef().getTag();
        if (t == null || t.equals("")) {
            holder.getContainerRef().setTag(UUID.randomUUID().toString());
        }
        return holder.getContainerRef().getTag().toString();
    }

    public final synchronized void putSlot(String key, WeakViewHolder holder) {
        slots.put(key, holder);
    }

    public final synchronized WeakViewHolder getSlot(String key) {
        return slots.get(key);
    }

    public final synchronized WeakViewHolder removeSlot(String key) {
        return slots.remove(key);
    }

    public final synchronized boolean containsSlotFor(AdUnit key) {
        for (Map.Entry<String, WeakViewHolder> e : slots.entrySet()) {
            // Units are compared by reference, not by equals.
            if (e.getValue().getUnit() == key) {
                return true;
            }
        }
        return false;
    }

    public final synchronized void putCount(AdUnit key, String unit, int count) {
        // The count is stored under key alone; unit takes no part in the lookup.
        counts.put(key, count);
    }

    public final synchronized int getCount(AdUnit key, String unit) {
        // A missing entry reads as -1, so callers can tell an absent count from a stored 0.
        if (counts.get(key) == null) return -1;
        return counts.get(key);
    }

    public final synchronized void removeCount(AdUnit key, String unit) {
        counts.remove(key);
    }

    @Override
    public final synchronized void onKeyRemoved(AdUnit key) {
        tags.remove(key);
    }

    public final synchronized void putListener(AdUnit key, UnityBannerListener listener) {
        if (listeners != null) listeners.put(key, listener);
    }

    public final synchronized void removeListener(AdUnit key) {
        listeners.remove(key);
    }

    /**
     * In a non-zero config mode, hides visible views above the current activity that match both
     * decoded name checks. The first emptiness test avoids taking lock when nothing is above the
     * activity; the list is fetched again inside the lock.
     */
    public final void hideOverlayViews() {
        AdConfig cfg = (AdConfig) getConfig();
        if (cfg.mode == 0) return;
        if (CommonUtilsKt.getCurrentActivity() == null) return;
        if (CommonUtilsKt.getViewsAboveActivity(CommonUtilsKt.getCurrentActivity()).isEmpty()) {
            return;
        }
        synchronized (lock) {
            ArrayList<View> viewsAboveActivity =
                    CommonUtilsKt.getViewsAboveActivity(CommonUtilsKt.getCurrentActivity());
            if (!viewsAboveActivity.isEmpty()) {
                for (View v : viewsAboveActivity) {
                    // A view must have a simple class name containing the first decoded string and
                    // hold, somewhere in its tree, a view whose full class name equals the second.
                    if (v.getClass().getSimpleName().contains(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{})) &&
                            containsClassName(v, StringDecoder.decode(new byte[]{},
                                    new byte[]{})) &&
                            v.getVisibility() == View.VISIBLE) {
                        v.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Depth-first search that needs an exact match on the fully qualified class name of root or
     * any descendant.
     */
    public final boolean containsClassName(View root, String className) {
        if (root.getClass().getName().equals(className)) {
            return true;
        }
        if (root instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) root;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                if (containsClassName(child, className)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final synchronized void putAdCallback(String key, NativeAdListener listener) {
        if (adCallbacks != null) adCallbacks.put(key, listener);
    }

    public final synchronized void setCallbackRef(NativeAdListener listener) {
        listenerRef2 = new WeakReference<>(listener);
    }

    public final synchronized void removeAdCallback(String key) {
        adCallbacks.remove(key);
    }

    public final synchronized void setMode(String unit, int m) {
        modes.put(unit, m);
    }

    public final synchronized int getMode(String unit) {
        // A key with no stored mode reads as 0.
        return modes.get(unit) == null ? 0 : modes.get(unit);
    }

    public final synchronized boolean isActiveMode(String unit) {
        return getMode(unit) == 2 || getMode(unit) == 3;
    }

    public final synchronized void removeMode(String unit) {
        modes.remove(unit);
    }

    public abstract void requestWith(BaseSession session, NativeAdListener listener);

    /**
     * Records bannerParent as the holder's view if none is set. It then proceeds only for mode 1
     * keys whose view is shown or was hidden earlier.
     */
    public final void onViewShown(ViewGroup bannerParent, final String key) {
        AdConfig cfg = (AdConfig) getConfig();
        if (cfg.mode == 0) return;
        Activity activity = CommonUtilsKt.getCurrentActivity();
        if (activity == null || bannerParent == null) return;
        WeakViewHolder holder = getSlot(key);
        if (holder == null) return;
        if (holder.getViewRef() == null) {
            holder.viewRef = new WeakReference<>(bannerParent);
        }
        if (getMode(key) != 1) return;
        // A view this class hid reports not shown, so keys in hiddenKeys must get through here to
        // be re-checked and possibly made visible again.
        if (!hiddenKeys.contains(key) && !holder.getViewRef().isShown()) {
            return;
        }
        synchronized (lock) {
            if (busy) return;
            busy = true;
            AdConfig cfg2 = (AdConfig) getConfig();
            // Mode 2 checks the drawer only. Mode 1 checks overlaying windows and falls back to
            // the drawer when there are none. Mode 3 checks windows only and leaves visibility
            // unchanged when none exist.
            switch (cfg2.mode) {
                case 2:
                    updateViewVisibility(CommonUtilsKt.getCurrentActivity(),
                            holder.getViewRef(), key);
                    break;
                case 1:
                    HashMap<WindowManager.LayoutParams, View> hm =
                            CommonUtilsKt.findOverlayingWindows(CommonUtilsKt.getCurrentActivity());
                    if (!hm.isEmpty()) {
                        hideIfOverlapped(hm, holder.getViewRef(), key);
                    } else {
                        updateViewVisibility(CommonUtilsKt.getCurrentActivity(),
                                holder.getViewRef(), key);
                    }
                    hm.clear();
                    break;
                case 3:
                    HashMap<WindowManager.LayoutParams, View> hmCase3 =
                            CommonUtilsKt.findOverlayingWindows(CommonUtilsKt.getCurrentActivity());
                    if (!hmCase3.isEmpty()) {
                        hideIfOverlapped(hmCase3, holder.getViewRef(), key);
                    }
                    hmCase3.clear();
                    break;
                default:
                    break;
            }
            busy = false;
        }
    }

    /**
     * Calls hideOverlayViews once for each overlaying window that is not an application panel.
     * That call ignores the entry, so one such window is enough for the matching views to be
     * hidden.
     */
    public final void hideAllOverlays() {
        if (CommonUtilsKt.getCurrentActivity() == null) return;
        HashMap<WindowManager.LayoutParams, View> hm =
                CommonUtilsKt.findOverlayingWindows(CommonUtilsKt.getCurrentActivity());
        if (!hm.isEmpty()) {
            for (Map.Entry<WindowManager.LayoutParams, View> entry : hm.entrySet()) {
                if (entry.getKey().type == WindowManager.LayoutParams.TYPE_APPLICATION_PANEL) {
                    continue;
                }
                hideOverlayViews();
            }
        }
    }

    /**
     * Walks the overlaying windows. An application panel whose visible rectangle intersects the
     * target's ends the walk, and the target is hidden. A non-panel window containing the target
     * shows it and returns. When no entry decides, the view is also hidden. Example: a panel at
     * (0,0,100,100) and a target at (50,50,150,150) intersect, so the target goes GONE.
     */
    public final void hideIfOverlapped(HashMap<WindowManager.LayoutParams, View> hm, View targetView
            , String key) {
        if (!hm.isEmpty()) {
            for (Map.Entry<WindowManager.LayoutParams, View> entry : hm.entrySet()) {
                if (entry.getKey().type == WindowManager.LayoutParams.TYPE_APPLICATION_PANEL) {
                    Rect contentViewRect = new Rect();
                    entry.getValue().getGlobalVisibleRect(contentViewRect);
                    Rect targetRect = new Rect();
                    targetView.getGlobalVisibleRect(targetRect);
                    if (Rect.intersects(contentViewRect, targetRect)) {
                        break;
                    }
                } else if (isDescendantOf(entry.getValue(), targetView)) {
                    hiddenKeys.remove(key);
                    targetView.setVisibility(View.VISIBLE);
                    return;
                }
            }
        }
        if (!hiddenKeys.contains(key)) {
            hiddenKeys.add(key);
        }
        targetView.setVisibility(View.GONE);
    }

    /**
     * Hides matching overlay views while a drawer at either the start or the end edge is open.
     */
    public final void hideIfDrawerOpen() {
        if (CommonUtilsKt.getCurrentActivity() == null) return;
        View rootView = CommonUtilsKt.getCurrentActivity().getWindow().getDecorView();
        DrawerLayout dl = findDrawerLayout(rootView);
        if (dl != null && (dl.isDrawerOpen(GravityCompat.START) || dl.isDrawerOpen(GravityCompat.END))) {
            hideOverlayViews();
        }
    }

    /**
     * Treats a gap of more than 200 pixels between the decor view height and the visible display
     * frame as a shown soft keyboard. Example: height 2000 and frame top 0, bottom 1400 give a gap
     * of 600, so overlay views are hidden.
     */
    public final void checkKeyboardShown() {
        if (CommonUtilsKt.getCurrentActivity() == null || CommonUtilsKt.getCurrentActivity().getWindow() == null) return;
        final View activityRoot = CommonUtilsKt.getCurrentActivity().getWindow().getDecorView();
        final Rect r = new Rect();
        activityRoot.getWindowVisibleDisplayFrame(r);
        final int screenHeight = activityRoot.getHeight();
        final int heightDiff = screenHeight - (r.bottom - r.top);
        if (heightDiff > 200) {
            hideOverlayViews();
        }
    }

    /**
     * Untracks the unit id taken from the container tag for the current activity. Exceptions from
     * the tracker are printed and not passed on.
     */
    public final void cancelLoad(ViewGroup bannerParent) {
        if (bannerParent == null || bannerParent.getTag() == null) return;
        final String unitId = bannerParent.getTag().toString();
        Activity act = CommonUtilsKt.getCurrentActivity();
        if (unitId != null && !unitId.isEmpty()) {
            ActivityTracker tracker = CommonUtilsKt.activityTracker;
            if (tracker != null) {
                try {
                    tracker.untrack(act, unitId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final synchronized void putTag(AdUnit key, String value) {
        tags.put(key, value);
    }

    public final synchronized String getTag2(AdUnit key) {
        return tags.get(key);
    }

    public final synchronized void removeTag(AdUnit key) {
        tags.remove(key);
    }

    /**
     * Returns early when ads are disabled, the config mode is 0, or there is no container, tag or
     * tracker. Otherwise it untracks the container's unit id and tracks it again with a new
     * ShowCallback.
     */
    public final void requestAd(ViewGroup bannerParent) {
        if (!AdSettings.current.isEnabled()) {
            return;
        }
        AdConfig cfg = (AdConfig) getConfig();
        if (cfg.mode == 0) return;
        if (bannerParent == null) return;
        if (bannerParent.getTag() == null) return;
        final String unitId = bannerParent.getTag().toString();
        if (unitId.isEmpty()) return;
        cancelLoad(bannerParent);
        ShowCallback callback = new ShowCallback(this, unitId, bannerParent, 1);
        final Activity act = CommonUtilsKt.getCurrentActivity();
        if (unitId.isEmpty()) return;
        ActivityTracker tracker = CommonUtilsKt.activityTracker;
        if (tracker == null) return;
        try {
            tracker.track(act, unitId, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If the asset has counted at least config.timeout, the ad is shown at once. Otherwise any
     * pending task for the unit is replaced by a DelayedShowTask posted after the remaining time.
     * Example: timeout 5000 and elapsed 1200 post the task with a delay of 3800.
     */
    public final void scheduleDisplay(final WeakViewHolder holder, final String key,
                                      final TimedAd asset) {
        if (asset == null) return;
        if (!AdSettings.current.isEnabled()) return;
        AdConfig config = (AdConfig) getConfig();
        final long requiredDelay = config.timeout;
        final long elapsed = asset.getElapsedTime();
        if (elapsed >= requiredDelay) {
            // decoded value is unused
            byte[] textBytes = {};
            byte[] keyBytes = {};
            int i = 0;
            int k = 0;
            while (i < textBytes.length) {
                if (k >= 8) {
                    k = 0;
                }
                textBytes[i] ^= keyBytes[k];
                i++;
                k++;
            }
            new String(textBytes, StandardCharsets.UTF_8);
            showNow(holder, key, asset);
            return;
        }
        // Cancelling first keeps no more than one posted task per unit in pendingTasks.
        cancelPendingTask(holder.getUnit());
        DelayedShowTask task = new DelayedShowTask(this, holder, key, (BannerAdWrapper) asset, 1);
        long delay = requiredDelay - elapsed;
        AppTaskExecutor.getInstance().postToMainThreadDelayed(task, delay);
        pendingTasks.put(holder.getUnit(), task);
    }

    /**
     * Removes the posted runnable from the main-thread queue and forgets it. Does nothing when the
     * unit has no pending task.
     */
    public final synchronized void cancelPendingTask(AdUnit key) {
        Runnable r = pendingTasks.get(key);
        if (r != null) {
            // decoded value is unused
            byte[] textBytes = {};
            byte[] keyBytes = {};
            int length = textBytes.length;
            int keyLength = keyBytes.length;
            int i = 0;
            int k = 0;
            while (i < length) {
                if (k >= keyLength) {
                    k = 0;
                }
                textBytes[i] ^= keyBytes[k];
                i++;
                k++;
            }
            new String(textBytes, StandardCharsets.UTF_8);
            AppTaskExecutor.getInstance().removeFromMainThread(r);
            pendingTasks.remove(key);
        }
    }

    public final synchronized ClientListener
    getAdConfig(String key) {
        return (ClientListener) adCallbacks.get(key);
    }

    public final FeedbackView getResource(AdUnit key, String placement) {
        if (key == null) {
            return null;
        }
        return getOrCreateState(key).first;
    }

    /**
     * A holder counts as expired when it or its unit is null, or when the unit's timestamp(4) is
     * at least 3,000,000 ms (50 minutes) old.
     */
    public final boolean isExpired(WeakViewHolder holder) {
        if (holder == null || holder.getUnit() == null) return true;
        long elapsed = System.currentTimeMillis() - holder.getUnit().getTimestamp(4);
        return elapsed >= 3000000L;
    }

    /**
     * On first access for a unit, creates the pair with first set from getLoadedAd and stores it.
     */
    public final ConfigPair getOrCreateState(AdUnit key) {
        ConfigPair pair = states.get(key);
        if (pair == null) {
            pair = new ConfigPair();
            pair.first = getLoadedAd(key);
            states.put(key, pair);
        }
        return pair;
    }

    /**
     * A null asset reports the unit cleared; any other asset reports it available.
     */
    public final void updateResource(AdUnit key, String placement, FeedbackView asset) {
        if (key == null) return;
        if (asset == null) {
            onAdCleared(key);
        } else {
            onAdAvailable(key, asset);
        }
    }

    public final void showWithCallback(BaseSession req,
                                       final Runnable callback) {
        // The callback is wrapped in an AdEventHandler that is passed to the subclass's request.
        requestWith(req, new AdEventHandler(this, callback, 1));
    }

    /**
     * Refills taskQueue from the config's sessions and requests the first one; the rest stay
     * queued. With no sessions the callback runs at once.
     */
    public final void drainQueue(Runnable callback) {
        // decoded value is unused
        byte[] textBytes = {};
        byte[] keyBytes = {};
        int i = 0;
        int k = 0;
        while (i < textBytes.length) {
            if (k >= 8) {
                k = 0;
            }
            textBytes[i] ^= keyBytes[k];
            i++;
            k++;
        }
        new String(textBytes, StandardCharsets.UTF_8);
        taskQueue.clear();
        AdConfig config = (AdConfig) getConfig();
        if (config.sessions.isEmpty()) {
            callback.run();
        } else {
            AdConfig configNested = (AdConfig) getConfig();
            taskQueue.addAll(configNested.sessions);
            BaseSession firstReq = taskQueue.remove(0);
            showWithCallback(firstReq, callback);
        }
    }

    /**
     * A TimedAd is released first. Then a BannerAdView is destroyed, or else an AdItem is
     * released, so an asset of both kinds goes through both steps.
     */
    public final void destroyResource(FeedbackView asset) {
        if (asset == null) return;
        if (asset instanceof TimedAd) {
            ((TimedAd) asset).release();
        }
        if (asset instanceof BannerAdView) {
            ((BannerAdView) asset).destroy();
        } else if (asset instanceof AdItem) {
            ((AdItem) asset).release();
        }
    }

    /**
     * Removes the stored pair and reports the unit cleared. It then destroys second, followed by
     * first unless first is the same object, so one asset is not destroyed twice.
     */
    public final synchronized void removeAndDestroy(AdUnit key, String placement) {
        ConfigPair stored = states.remove(key);
        onAdCleared(key);
        if (stored != null) {
            destroyResource(stored.second);
            FeedbackView first = stored.first;
            if (first != stored.second) {
                destroyResource(first);
            }
        }
    }
}
