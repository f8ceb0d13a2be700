/*
 * Keeps per-ad-unit and per-slot bookkeeping for native and banner ads, and decides when loaded
 * ads are shown, swapped, destroyed or hidden. Slots are keyed by a watermark string across
 * slotsById, slotStates and callbacksById. Per-AdUnit ServiceHolder records in statesByKey pair an
 * active ad with a pending replacement. setAd fills the pending place and applyPendingAd later
 * promotes it, destroying the old ad unless it shares a container with the new one. Visibility
 * checks for the keyboard, an open drawer and overlay windows hide ad views and record their
 * watermarks in hiddenViewIds, which scheduleGroupAd reads before posting a load. runQueue feeds
 * configured sessions to the subclass's requestAd.
 */
package map.mobile.number.caller.id.blocker;

import android.app.Activity;
import android.graphics.Rect;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdListener;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Subclasses supply requestAd; everything else here is shared bookkeeping guarded mostly by this
 * object's monitor through the synchronized accessors.
 */
public abstract class AdViewManager extends BaseAdController implements ViewGroupCallbacks {
    /**
     * Maps an AdUnit to the DelayedShowTask posted by showAdWithDelay, so cancelScheduled can
     * cancel the earlier task before a new one is stored.
     */
    public final HashMap scheduledTasks = new HashMap<>();
    /**
     * Sessions still to be requested; runQueue clears and refills it each run, then removes the
     * first entry and passes it to processAdRequest.
     */
    public final ArrayList pendingQueue = new ArrayList<>();
    /** Units whose ad reload waits: FALSE until the waiting load is started again. */
    public final HashMap refreshFlags = new HashMap<>();
    /**
     * Watermarks whose view a visibility check set to GONE; scheduleGroupAd lets such a slot load
     * even though its view is not shown.
     */
    public final ArrayList hiddenViewIds = new ArrayList<>();
    /**
     * Held weakly, so getCallback returns null once the listener has been collected.
     */
    public WeakReference callbackRef = null;
    /**
     * Keyed by AdUnit only; the watermark arguments of the retry-count methods do not take part.
     */
    public final ArrayMap retryCounts = new ArrayMap<>();
    /**
     * Watermark to WeakViewHolder; hasSlotFor scans its values by unit identity.
     */
    public final HashMap slotsById;
    public final HashMap listeners;
    public final ArrayMap callbacksById;
    /**
     * AdUnit to ServiceHolder, created lazily by getOrCreateState and dropped by clearAd.
     */
    public final ArrayMap statesByKey;
    public final ArrayMap keyNames;
    /**
     * Watermark to an int state; a missing entry reads as 0, scheduleGroupAd proceeds only at 1,
     * and isStateReady accepts 2 or 3.
     */
    public final ArrayMap slotStates;
    public boolean paused;

    public AdViewManager() {
        super(0);
        new ArrayMap<>();
        slotsById = new HashMap<>();
        listeners = new HashMap<>();
        callbacksById = new ArrayMap<>();
        new ArrayMap<>();
        new ArrayMap<>();
        statesByKey = new ArrayMap<>();
        keyNames = new ArrayMap<>();
        slotStates = new ArrayMap<>();
        paused = false;
    }

    /**
     * Two ads count as the same when they are one object, both AdItems wrapping the same non-null
     * native ad, or both BannerAdViews inside the same non-null container; mixed kinds never
     * match. setAd and applyPendingAd use this to avoid destroying an ad that still backs its
     * replacement.
     */
    public static boolean isSameContainer(FeedbackView current, FeedbackView item) {
        if (current == null || item == null) return false;
        if (current == item) return true;

        if (current instanceof AdItem && item instanceof AdItem) {
            Object currentAd = ((AdItem) current).getNativeAd();
            Object itemAd = ((AdItem) item).getNativeAd();
            return currentAd != null && currentAd == itemAd;
        } else if (current instanceof BannerAdView && item instanceof BannerAdView) {
            ViewGroup currentParent = ((BannerAdView) current).getContainer();
            ViewGroup itemParent = ((BannerAdView) item).getContainer();
            return currentParent != null && currentParent == itemParent;
        }

        return false;
    }

    /**
     * Compares units by identity, so an equal but distinct AdUnit is not found.
     */
    public final synchronized boolean hasSlotFor(AdUnit adUnit) {
        for (Map.Entry entry : (Set<Map.Entry>) slotsById.entrySet()) {
            if (((WeakViewHolder) entry.getValue()).getUnit() == adUnit) {
                return true;
            }
        }

        return false;
    }

    public final synchronized WeakViewHolder removeSlot(String watermark) {
        return (WeakViewHolder) slotsById.remove(watermark);
    }

    /**
     * The watermark is not used; passing null to applyPendingAd means reading the ad also promotes
     * any pending one.
     */
    public final synchronized FeedbackView resolveAd(AdUnit key, String watermark) {
        if (key == null) {
            return null;
        }

        ServiceHolder state = getOrCreateState(key);

        return applyPendingAd(state, key, null);
    }

    /**
     * Treats the keyboard as open when the decor view is more than 200 px taller than the visible
     * frame. For example, a 2000 px decor with a visible frame from 0 to 1100 gives 900, so
     * matching views are hidden.
     */
    public final void checkKeyboardVisible() {
        if (CommonUtilsKt.getCurrentActivity() != null) {
            if (CommonUtilsKt.getCurrentActivity().getWindow() != null) {
                View decorView = CommonUtilsKt.getCurrentActivity().getWindow().getDecorView();
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);

                int keyboardHeight = decorView.getHeight() - (rect.bottom - rect.top);
                if (keyboardHeight > 200) {
                    hideMatchingViews();
                }
            }
        }
    }

    /**
     * Ages the unit from the time key.getTime(1) returns; 3,000,000 ms is 50 minutes, so a time 49
     * minutes old (2,940,000 ms) is not expired and one 50 minutes old is.
     */
    public final boolean isExpired(AdUnit key) {
        long cacheTime = System.currentTimeMillis() - key.getTime(1);

        return cacheTime >= 3000000L;
    }

    public final synchronized void removeCallback(String watermark) {
        callbacksById.remove(watermark);
    }

    public final synchronized void removeKeyName(AdUnit key) {
        keyNames.remove(key);
    }

    /**
     * Only the key is used; the watermark is ignored.
     */
    public final synchronized void removeRetryCount(AdUnit key, String watermark) {
        retryCounts.remove(key);
    }

    public final synchronized void removeSlotState(String watermark) {
        slotStates.remove(watermark);
    }

    public final synchronized void removeListener(AdUnit unit) {
        listeners.remove(unit);
    }

    /**
     * Depth-first search in child order that returns the root itself when it is a DrawerLayout,
     * else the first DrawerLayout found below it.
     */
    public final DrawerLayout findDrawerLayout(View rootView) {
        if (rootView == null) {
            return null;
        }

        if (rootView instanceof DrawerLayout) {
            return (DrawerLayout) rootView;
        } else if (rootView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) rootView;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childView = viewGroup.getChildAt(i);

                DrawerLayout drawerLayout = findDrawerLayout(childView);
                if (drawerLayout != null) {
                    return drawerLayout;
                }
            }
        }

        return null;
    }

    public final synchronized void putKeyName(AdUnit key, String screenKey) {
        keyNames.put(key, screenKey);
    }

    /**
     * Gives the container a random UUID tag when its tag is null or empty, so later calls return
     * the same identifier; without a container the result is "".
     */
    public final String ensureViewTag(WeakViewHolder holder) {
        if (holder.getContainerRef() == null)
            return "";
        Object tag = holder.getContainerRef().getTag();
        if (tag == null || tag.equals("")) {
            String tagString = UUID.randomUUID().toString();
            holder.getContainerRef().setTag(tagString);
        }
        return holder.getContainerRef().getTag().toString();
    }

    /**
     * Does nothing when no task is stored for the unit; otherwise the task is cancelled with the
     * scheduler and then dropped from the map.
     */
    public final synchronized void cancelScheduled(AdUnit tag) {
        if (scheduledTasks.get(tag) == null) return;

        // the decoded string is discarded
        byte[] message = {};
        byte[] mask = {};
        int length = message.length;
        int maskLength = mask.length;
        int index = 0;
        int maskIndex = 0;
        while (index < length) {
            if (maskIndex >= maskLength) {
                maskIndex = 0;
            }
            message[index] ^= mask[maskIndex];
            index++;
            maskIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(message, charset);

        TaskScheduler.getInstance().cancel((Runnable) scheduledTasks.get(tag));
        scheduledTasks.remove(tag);
    }

    public final synchronized String getKeyName(AdUnit key) {
        return (String) keyNames.get(key);
    }

    public final synchronized WeakViewHolder getSlot(String watermark) {
        return (WeakViewHolder) slotsById.get(watermark);
    }

    /**
     * With no pending ad the current active ad, possibly null, is reported and returned. Otherwise
     * the pending ad becomes active and is reported. The previous active ad is destroyed unless it
     * is the same object or isSameContainer says it still backs the new one.
     */
    public final FeedbackView applyPendingAd(ServiceHolder state, AdUnit key, String watermark) {
        TimedAd pending = state.pendingAd;

        if (pending == null) {
            updateAdState(key, watermark, state.activeAd);
            return state.activeAd;
        }

        FeedbackView previous = state.activeAd;
        // The pending TimedAd must also be a FeedbackView, or this cast throws ClassCastException.
        state.activeAd = (FeedbackView) pending;
        state.pendingAd = null;

        updateAdState(key, watermark, (FeedbackView) pending);

        if (previous != null && previous != state.activeAd) {
            if (isSameContainer(previous, state.activeAd)) {
                byte[] message = {};
                byte[] mask = {};
                int index = 0;
                int maskIndex = 0;
                while (index < message.length) {
                    if (maskIndex >= 8) {
                        maskIndex = 0;
                    }
                    message[index] ^= mask[maskIndex];
                    index++;
                    maskIndex++;
                }
                Charset charset = StandardCharsets.UTF_8;
                new String(message, charset);
            } else {
                destroyAd(previous);
            }
        }

        return state.activeAd;
    }

    /**
     * Acts only on a non-null activity and view with a non-empty watermark. When a start or end
     * drawer is open and the drawer layout holds the view, the view stays visible only if it sits
     * inside the first child that reports a left, start, right or end gravity. Otherwise it is set
     * GONE and its watermark recorded. In every other valid case the watermark is removed from
     * hiddenViewIds and the view made visible.
     */
    public final void updateVisibilityForDrawer(Activity activity, View view, String watermark) {
        if (activity != null && view != null && watermark != null && !watermark.isEmpty()) {
            DrawerLayout drawer = findDrawerLayout(activity.getWindow().getDecorView());
            if (drawer != null && containsView(drawer, view)
                    && (drawer.isDrawerOpen(Gravity.START) || drawer.isDrawerOpen(Gravity.END))) {
                boolean insideDrawer = false;
                try {
                    byte[] methodName = {};
                    byte[] mask = {};
                    int maskIndex = 0;
                    int index = 0;
                    while (index < methodName.length) {
                        if (maskIndex >= 8) {
                            maskIndex = 0;
                        }
                        methodName[index] ^= mask[maskIndex];
                        index++;
                        maskIndex++;
                    }
                    Charset charset = StandardCharsets.UTF_8;
                    // resolves a hidden DrawerLayout method that reports a child's gravity
                    Method gravityMethod = DrawerLayout.class.getDeclaredMethod(new String(methodName, charset), View.class);
                    // Needed because the method is not public and reflection would otherwise
                    // refuse the call.
                    gravityMethod.setAccessible(true);
                    for (int childIndex = 0; childIndex < drawer.getChildCount(); childIndex++) {
                        View child = drawer.getChildAt(childIndex);
                        // Only the first child with a drawer gravity is checked; the loop breaks
                        // there whatever containsView returns.
                        int gravity = (Integer) gravityMethod.invoke(drawer, child);
                        if (gravity == Gravity.LEFT || gravity == Gravity.START
                                || gravity == Gravity.RIGHT || gravity == Gravity.END) {
                            insideDrawer = containsView(child, view);
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!insideDrawer) {
                    if (!hiddenViewIds.contains(watermark)) {
                        hiddenViewIds.add(watermark);
                    }
                    view.setVisibility(View.GONE);
                    return;
                }
            }
            // Removing an absent watermark is harmless, so this runs whether or not the view was
            // hidden before.
            hiddenViewIds.remove(watermark);
            view.setVisibility(View.VISIBLE);
            return;
        }
        byte[] message = {};
        byte[] mask = {};
        int index = 0;
        int maskIndex = 0;
        while (index < message.length) {
            if (maskIndex >= 8) {
                maskIndex = 0;
            }
            message[index] ^= mask[maskIndex];
            index++;
            maskIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(message, charset);
    }

    /**
     * Returns early when the module is disabled, mode is 0, or the view has no non-empty tag.
     * Otherwise it registers a ShowCallback for the tag with the activity tracker of the current
     * activity. Tracker errors are printed, not thrown.
     */
    public final void loadGroupAd(ViewGroup parentView) {
        if (!AppContext.module.isEnabled()) return;
        if (((AdConfig) getConfig()).mode == 0)
            return;

        if (parentView == null)
            return;
        if (parentView.getTag() == null) return;
        String tagString = parentView.getTag().toString();

        if (tagString.isEmpty())
            return;

        // Clears any earlier registration for this tag before the new one is made.
        unloadGroupAd(parentView);
        ShowCallback callback = new ShowCallback(this, tagString, parentView, 0);

        Activity activity = CommonUtilsKt.getCurrentActivity();
        if (!tagString.isEmpty()) {
            ActivityTracker tracker = CommonUtilsKt.activityTracker;
            if (tracker != null) {
                try {
                    tracker.track(activity, tagString, callback);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Posts a BackgroundTask only when mode is non-zero, an activity exists, the slot is
     * registered and its state is 1. A slot whose view is not on screen is skipped unless a
     * visibility check hid it.
     */
    public final void scheduleGroupAd(ViewGroup parentView, String watermark) {
        if (((AdConfig) getConfig()).mode == 0)
            return;

        if (CommonUtilsKt.getCurrentActivity() == null || parentView == null) return;

        WeakViewHolder holder = getSlot(watermark);
        if (holder == null) {
            return;
        }

        // Only a missing view reference is filled in; an existing one is kept even if a different
        // parentView is passed.
        if (holder.getViewRef() == null) {
            holder.viewRef = new WeakReference<>(parentView);
        }

        if (getSlotState(watermark) != 1) return;
        if (!hiddenViewIds.contains(watermark) && !holder.getViewRef().isShown()) return;

        BackgroundTask t = new BackgroundTask(0, watermark, this, holder);
        TaskScheduler.getInstance().post(t);
    }

    /**
     * Clearing first discards leftovers from an earlier run. With no configured sessions the
     * callback runs at once; otherwise the first session is requested and the remainder stay
     * queued.
     */
    public final void runQueue(Runnable callback) {
        byte[] message = {};
        byte[] mask = {};
        int index = 0;
        int maskIndex = 0;
        while (index < message.length) {
            if (maskIndex >= 8) {
                maskIndex = 0;
            }
            message[index] ^= mask[maskIndex];
            index++;
            maskIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(message, charset);

        pendingQueue.clear();

        if (((AdConfig) getConfig()).sessions.isEmpty()) {
            callback.run();
        } else {
            pendingQueue.addAll(((AdConfig) getConfig()).sessions);
            processAdRequest((BaseSession) pendingQueue.remove(0), callback);
        }
    }

    public final synchronized void putSlotState(String watermark, int state) {
        slotStates.put(watermark, state);
    }

    public final synchronized void putSlot(String watermark, WeakViewHolder holder) {
        slotsById.put(watermark, holder);
    }

    public final synchronized void putCallback(String watermark, NativeAdListener callback) {
        if (callbacksById != null) {
            callbacksById.put(watermark, callback);
        }
    }

    /**
     * For a valid view and watermark, walks the windows. A sub-window (FIRST_SUB_WINDOW) whose
     * visible rectangle intersects the view's stops the walk, and any other window that contains
     * the view makes it visible and unhides it. Reaching the end, breaking out, or an empty map
     * hides the view. HashMap order decides which case is met first. Example: a popup at
     * 0,0-500,500 over a view at 100,100-300,300 intersects, so the loop breaks and the view goes
     * GONE.
     */
    public final void updateVisibilityForWindows(HashMap windows, View view, String watermark) {
        if (view != null && watermark != null && !watermark.isEmpty()) {
            if (!windows.isEmpty()) {
                for (Map.Entry entry : (Set<Map.Entry>) windows.entrySet()) {
                    if (((WindowManager.LayoutParams) entry.getKey()).type == WindowManager.LayoutParams.FIRST_SUB_WINDOW) {
                        View window = (View) entry.getValue();
                        Rect windowRect = new Rect();
                        window.getGlobalVisibleRect(windowRect);
                        Rect viewRect = new Rect();
                        view.getGlobalVisibleRect(viewRect);
                        if (Rect.intersects(windowRect, viewRect)) {
                            break;
                        }
                    } else if (containsView((View) entry.getValue(), view)) {
                        hiddenViewIds.remove(watermark);
                        view.setVisibility(View.VISIBLE);
                        return;
                    }
                }
            }
            if (!hiddenViewIds.contains(watermark)) {
                hiddenViewIds.add(watermark);
            }
            view.setVisibility(View.GONE);
            return;
        }
        byte[] message = {};
        byte[] mask = {};
        int index = 0;
        int maskIndex = 0;
        while (index < message.length) {
            if (maskIndex >= 8) {
                maskIndex = 0;
            }
            message[index] ^= mask[maskIndex];
            index++;
            maskIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(message, charset);
    }

    /**
     * Wraps the caller's callback in an AdEventHandler and hands it, with the session, to the
     * subclass's requestAd.
     */
    public final void processAdRequest(BaseSession currentConfig, Runnable callback) {
        requestAd(currentConfig, new AdEventHandler(this, callback, 0));
    }

    /**
     * Ignores null. A TimedAd is stopped first; banners are then destroyed and native items
     * released, while other kinds are only stopped.
     */
    public final void destroyAd(FeedbackView adView) {
        if (adView == null) return;

        if (adView instanceof TimedAd) {
            ((TimedAd) adView).stop();
        }

        if (adView instanceof BannerAdView) {
            ((BannerAdView) adView).destroy();
        } else if (adView instanceof AdItem) {
            ((AdItem) adView).release();
        }
    }

    public final synchronized void setCallback(NativeAdListener callback) {
        callbackRef = new WeakReference<>(callback);
    }

    public final synchronized void putListener(AdUnit unit, AdListener callback) {
        if (listeners != null) {
            listeners.put(unit, callback);
        }
    }

    /**
     * Drops the unit's state and reports the clear before destroying its ads. The active ad is
     * destroyed separately only when it is not the pending object, so a shared instance is
     * destroyed once.
     */
    public final synchronized void clearAd(AdUnit key, String watermark) {
        ServiceHolder state = (ServiceHolder) statesByKey.remove(key);

        onAdCleared(key);

        if (state != null) {
            destroyAd((FeedbackView) state.pendingAd);

            if (state.activeAd != state.pendingAd) {
                destroyAd(state.activeAd);
            }
        }
    }

    public final synchronized void putRetryCount(AdUnit key, String watermark, int count) {
        retryCounts.put(key, count);
    }

    /**
     * A null ad is ignored. The first ad for a unit becomes active at once and is reported. Later
     * ads become pending, and an earlier pending ad is destroyed unless it is the same ad or
     * shares its container. The active ad waits for applyPendingAd to swap it, and an ad that is
     * not a TimedAd fails the cast here.
     */
    public final synchronized void setAd(AdUnit key, String watermark, FeedbackView ad) {
        if (ad == null) {
            return;
        }

        ServiceHolder state = getOrCreateState(key);

        if (state.activeAd == null) {
            state.activeAd = ad;
            updateAdState(key, null, ad);
        } else {
            if (state.pendingAd != null && state.pendingAd != ad && !isSameContainer((FeedbackView) state.pendingAd, ad)) {
                destroyAd((FeedbackView) state.pendingAd);
            }

            state.pendingAd = (TimedAd) ad;
        }
    }

    /**
     * True for the same view, a direct child found through indexOfChild, or any deeper descendant
     * found by depth-first recursion.
     */
    public final boolean containsView(View container, View child) {
        if (container == child) {
            return true;
        }

        if (container instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) container;
            int childCount = viewGroup.indexOfChild(child);

            if (childCount >= 0) {
                return true;
            }

            childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View subChild = viewGroup.getChildAt(i);
                if (containsView(subChild, child)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Matches the fully qualified class name of the view or any descendant, depth-first.
     */
    public final boolean containsClassName(View view, String className) {
        if (view.getClass().getName().equals(className)) {
            return true;
        }

        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            for (int i = 0; i < vg.getChildCount(); i++) {
                if (containsClassName(vg.getChildAt(i), className)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns early when mode is 0, there is no activity, or nothing lies above it. Under lock it
     * hides each visible view above the activity whose simple class name contains one decoded name
     * and whose tree holds a class with another. The list is read again inside the lock and the
     * empty case rechecked there.
     */
    public final void hideMatchingViews() {
        if (((AdConfig) getConfig()).mode == 0) return;
        if (CommonUtilsKt.getCurrentActivity() == null) return;
        if (CommonUtilsKt.getViewsAboveActivity(CommonUtilsKt.getCurrentActivity()).isEmpty()) {
            return;
        }

        synchronized (lock) {
            ArrayList<View> viewsAboveActivity = CommonUtilsKt.getViewsAboveActivity(CommonUtilsKt.getCurrentActivity());
            if (viewsAboveActivity.isEmpty()) return;

            for (View view : viewsAboveActivity) {
                if (view.getClass().getSimpleName().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (containsClassName(view, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        if (view.getVisibility() == View.VISIBLE) {
                            view.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Creates the state on first use, seeded with getLoadedAd(unit) as the active ad, and stores
     * it so later calls share it.
     */
    public final ServiceHolder getOrCreateState(AdUnit unit) {
        ServiceHolder state = (ServiceHolder) statesByKey.get(unit);

        if (state == null) {
            state = new ServiceHolder();
            state.activeAd = getLoadedAd(unit);
            statesByKey.put(unit, state);
        }

        return state;
    }

    public final synchronized NativeAdListener getCallback() {
        if (callbackRef == null) {
            return null;
        }

        return (NativeAdListener) callbackRef.get();
    }

    public final synchronized NativeAdListener getCallbackById(String id) {
        return (NativeAdListener) callbacksById.get(id);
    }

    /**
     * Mirrors loadGroupAd's tag checks and asks the tracker to untrack the tag for the current
     * activity; errors are printed, not thrown.
     */
    public final void unloadGroupAd(ViewGroup parentView) {
        if (parentView == null)
            return;
        if (parentView.getTag() == null) return;
        String tagString = parentView.getTag().toString();
        Activity activity = CommonUtilsKt.getCurrentActivity();
        if (tagString != null && !tagString.isEmpty()) {
            ActivityTracker tracker = CommonUtilsKt.activityTracker;

            if (tracker != null) {
                try {
                    tracker.untrack(activity, tagString);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Shows at once when the ad's elapsed time has reached the load timeout. Otherwise it replaces
     * any scheduled task for the unit with a DelayedShowTask posted after the remaining time. For
     * example, a 5000 ms timeout and 3200 ms elapsed post the task 1800 ms later.
     */
    public final void showAdWithDelay(WeakViewHolder holder, String watermark, TimedAd TimedAd) {
        if (TimedAd == null) return;
        if (!AppContext.module.isEnabled()) return;

        ConfigManager.getInstance();
        long timeoutTime = getLoadTimeout();
        long currentLoadTime = TimedAd.getElapsedTime();

        if (currentLoadTime >= timeoutTime) {
            byte[] message = {};
            byte[] mask = {};
            int index = 0;
            int maskIndex = 0;
            while (index < message.length) {
                if (maskIndex >= 8) {
                    maskIndex = 0;
                }
                message[index] ^= mask[maskIndex];
                index++;
                maskIndex++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(message, charset);

            showAd(holder, watermark, TimedAd);
            return;
        }

        // Cancelling first leaves at most one delayed show per unit in scheduledTasks.
        cancelScheduled(holder.getUnit());

        DelayedShowTask task = new DelayedShowTask(this, holder, watermark, TimedAd, 0);
        TaskScheduler.getInstance().postDelayed(task, timeoutTime - currentLoadTime);
        scheduledTasks.put(holder.getUnit(), task);
    }

    /**
     * Destroys and drops only the pending ad; the active ad is untouched, and a missing state is
     * created first.
     */
    public final synchronized void clearPendingAd(AdUnit key, String watermark) {
        if (key == null) {
            return;
        }

        ServiceHolder state = getOrCreateState(key);

        if (state.pendingAd != null) {
            destroyAd((FeedbackView) state.pendingAd);
            state.pendingAd = null;
        }
    }

    /**
     * A null ad is reported as cleared and a non-null one as available; a null key reports
     * nothing.
     */
    public final void updateAdState(AdUnit key, String watermark, FeedbackView ad) {
        if (key == null) {
            return;
        }

        if (ad == null) {
            onAdCleared(key);
        } else {
            onAdAvailable(key, ad);
        }
    }

    /**
     * Same 50-minute rule as isExpired, but a missing holder or unit counts as stale.
     */
    public final boolean isAdStale(WeakViewHolder holder) {
        if (holder != null && holder.getUnit() != null) {
            long cacheTime = System.currentTimeMillis() - (holder.getUnit()).getTime(1);

            return cacheTime >= 3000000L;
        } else {
            return true;
        }
    }

    /**
     * -1 means no count has been stored for the unit.
     */
    public final synchronized int getRetryCount(AdUnit key, String watermark) {
        if (retryCounts.get(key) == null) {
            return -1;
        }

        int count = (int) retryCounts.get(key);

        return count;
    }

    /**
     * When the module's component name is registered, the ConfigManager timeout overwrites the
     * config's timeout, so later calls see it too; otherwise the stored value is returned
     * unchanged.
     */
    public final long getLoadTimeout() {
        AdInfo info = AppContext.module.component;
        if (info != null) {
            String adName = info.getName();
            if (AppUtils5.isRegistered(adName)) {
                ConfigManager configManager = ConfigManager.getInstance();
                long timeOut = configManager.getTimeout(adName);
                ((AdConfig) getConfig()).timeout = timeOut;
            }
        }

        return ((AdConfig) getConfig()).timeout;
    }

    public final synchronized AdListener getListener(AdUnit key) {
        return (AdListener) listeners.get(key);
    }

    /**
     * Resets the ad's timing fields, marks the holder shown and visible, then fetches through the
     * container's context with the watermark's callback. When the container or its context is gone
     * nothing is fetched, though the holder stays marked.
     */
    public final void showAd(WeakViewHolder holder, String watermark, TimedAd TimedAd) {
        byte[] message = {};
        byte[] mask = {};
        int index = 0;
        int maskIndex = 0;
        while (index < message.length) {
            if (maskIndex >= 8) {
                maskIndex = 0;
            }
            message[index] ^= mask[maskIndex];
            index++;
            maskIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(message, charset);

        if (TimedAd != null) {
            TimedAd.pausedAt = 0L;
            TimedAd.startedAt = 0L;
            TimedAd.counting = false;
        }

        holder.shown = true;
        holder.visible = true;

        NativeAdListener callback = getCallbackById(watermark);

        View container = holder.getContainerRef();
        if (container == null) return;
        if (container.getContext() == null) return;

        fetchAd(container.getContext(), holder, callback);
    }

    @Override
    public final void onKeyRemoved(AdUnit key) {
        synchronized (this) {
            keyNames.remove(key);
        }
    }

    /**
     * A missing entry reads as state 0.
     */
    public final synchronized int getSlotState(String watermark) {
        if (slotStates.get(watermark) == null) {
            return 0;
        }

        return (Integer) slotStates.get(watermark);
    }

    /**
     * Unlike resolveAd, returns the active ad without promoting a pending one.
     */
    public final FeedbackView getAdInstance(AdUnit key, String watermark) {
        if (key == null) {
            return null;
        }

        ServiceHolder state = getOrCreateState(key);

        return state.activeAd;
    }

    /**
     * hideMatchingViews runs once for each overlay that is not a sub-window, so several overlays
     * trigger it several times.
     */
    public final void checkHiddenWindows() {
        if (CommonUtilsKt.getCurrentActivity() == null) return;
        HashMap nonSystemWindows = CommonUtilsKt.findOverlayingWindows(CommonUtilsKt.getCurrentActivity());
        if (!nonSystemWindows.isEmpty()) {
            for (Map.Entry entry : (Set<Map.Entry>) nonSystemWindows.entrySet()) {
                WindowManager.LayoutParams otherParams = (WindowManager.LayoutParams) entry.getKey();

                if (otherParams.type == WindowManager.LayoutParams.FIRST_SUB_WINDOW) {
                    continue;
                }

                hideMatchingViews();
            }
        }
    }

    /**
     * Hides matching views whenever the first DrawerLayout under the decor view has its start or
     * end drawer open.
     */
    public final void checkDrawerOpen() {
        if (CommonUtilsKt.getCurrentActivity() == null) return;
        View decorView = CommonUtilsKt.getCurrentActivity().getWindow().getDecorView();
        DrawerLayout drawer = findDrawerLayout(decorView);
        if (drawer != null && (drawer.isDrawerOpen(Gravity.START) || drawer.isDrawerOpen(Gravity.END))) {
            hideMatchingViews();
        }
    }

    /**
     * Ready means state 2 or 3; 0, 1 and any other value are not ready.
     */
    public final synchronized boolean isStateReady(String watermark) {
        return getSlotState(watermark) == 2 || getSlotState(watermark) == 3;
    }

    /**
     * Starts the request for one session and reports through the callback; processAdRequest passes
     * an AdEventHandler here.
     */
    public abstract void requestAd(BaseSession currentConfig, NativeAdListener callback);
}
