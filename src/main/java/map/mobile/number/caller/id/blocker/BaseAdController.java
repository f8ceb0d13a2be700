/*
 * scheduleLoad first cancels any earlier load for the same task key. When the device is offline
 * and the request is not a ScopedSource, it also parks a PendingReceiver with one shared
 * NetworkChangeReceiver. It then posts a PendingLoad to the main thread after getDelay. Loaded ads
 * are stored per AdUnit in callbacks, which is locked on its own monitor, while tasks and
 * selection are changed from methods synchronized on the controller. wasShownToday and recordShow
 * keep a per-period counter and a last-time value in shared preferences.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.concurrent.ConcurrentHashMap;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;

import map.ly.mobile.number.caller.id.blocker.module.splash.SplashActivity;

/**
 * Base of the ad managers (banner, native, app-open, interstitial): the loaded ad of each unit, the
 * lock their loads share, loads that wait for the network, and the unit-id setup of a request.
 * Kind 0 serves the AdManager module, kind 1 the second one.
 */
public abstract class BaseAdController implements SplashAdCallback {

    public final int kind;
    public final String className = this.getClass().getSimpleName();
    public final Object lock = new Object();
    /**
     * Every access locks this map itself, not the lock field or the controller.
     */
    public final ArrayMap<AdUnit, FeedbackView> callbacks = new ArrayMap<>();
    /**
     * Holds the delayed PendingLoad of each task key, so cancelTask can take it back off the
     * main-thread queue.
     */
    public final HashMap<Object, PendingLoad> tasks = new HashMap<>();
    public final HashMap<Object, EventListener2> listeners = new HashMap<>();
    /**
     * Holds the PendingReceiver of each task key that waits for connectivity; a LinkedHashMap
     * keeps them in insertion order.
     */
    public final LinkedHashMap<Object, PendingReceiver> selection = new LinkedHashMap<>();

    public BaseAdController(int kind) {
        this.kind = kind;
    }

    /** The manager's part of the ad configuration. */
    public abstract Object getConfig();

    public abstract int getAdType();

    /** The request the manager loads unit with. */
    public abstract AdLoadRequest newLoadRequest(AdUnit key);

    /** How long a load that waits for the network is put off: the module's retry delay. */
    public long getDelay(AdUnit key) {
        // The default ignores key, so every unit waits the same retry delay unless a subclass
        // overrides this.
        return AppContext.module.getComponent().getRetryDelay();
    }

    /** Drops the callback waiting for a load. */
    public void onLoadSkipped() { }

    public void onAdChecked(AdUnit key){ }

    /** Called when the ad of key was dropped. */
    public void onKeyRemoved(AdUnit key) { }

    /** Whether key must be loaded again before its ad can be shown. */
    public boolean shouldReload(AdUnit key) {
        // A null key gives false; otherwise a unit flagged for reload, or one with no stored ad,
        // needs loading.
        return key != null && (key.needsReload() || getLoadedAd(key) == null);
    }

    public boolean needsSplashLoad( AdUnit key ) {
        // && binds tighter than ||, so this reads as (key non-null and enabled) or (key.getInt(1)
        // non-zero and no stored ad). An enabled unit therefore asks for a load even when it
        // already has an ad.
        return key != null && key.isEnabled() || key.getInt(1) != 0 && getLoadedAd(key) == null;
    }

    /**
     * This method and the three below have the same body: they only set the unit id from
     * preferences through applyUnitIds, with the second decoded key as the fallback, and start no
     * load themselves.
     */
    public final void loadInterstitial(Context context, AdUnit key, String unitId) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        applyUnitIds(context, key, unitId, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public final void loadBanner(Context context, AdUnit key, String unitId) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        applyUnitIds(context, key, unitId, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public final void loadNative(Context context, AdUnit key, String unitId) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        applyUnitIds(context, key, unitId, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public final void loadWithKey(Context context, AdUnit key, String unitId) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        applyUnitIds(context, key, unitId, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public final void onSplashLoaded(SplashActivity activity, AdUnit result) {
        // Nothing happens while the manager is disabled.
        if (AdManager.instance.isEnabled()) {
            if (needsSplashLoad(result)) {
                // Loads with a fresh request from newLoadRequest and no listener.
                fetchAd(activity, newLoadRequest(result), null);
            } else {
                // XOR-decodes an obfuscated string; the result is not used
                byte[] message = {};
                byte[] key = {};
                int index = 0;
                int keyIndex = 0;
                while (index < message.length) {
                    if (keyIndex >= 8) {
                        keyIndex = 0;
                    }
                    message[index] ^= key[keyIndex];
                    index++;
                    keyIndex++;
                }
                Charset charset = StandardCharsets.UTF_8;
                new String(message, charset);
                // When no load is needed and the unit's int 1 is zero, the callback that was
                // waiting is dropped.
                if (result.getInt(1) == 0) {
                    onLoadSkipped();
                }
            }
        }
    }

    /**
     * Synchronized on the controller, so it excludes cancelTask and unregisterReceiver2 but not
     * access to callbacks.
     */
    public final synchronized void scheduleLoad(Context context, final Object taskKey, AdLoadRequest request, final ClientListener listener) {
        // Cancelling first keeps at most one queued PendingLoad per key.
        cancelTask(taskKey);
        AdManager manager = AdManager.instance;
        if (manager.isEnabled()) {
            // XOR-decodes an obfuscated string; the result is not used
            byte[] message = {};
            byte[] key = {};
            int index = 0;
            int keyIndex = 0;
            while (index < message.length) {
                if (keyIndex >= 8) {
                    keyIndex = 0;
                }
                message[index] ^= key[keyIndex];
                index++;
                keyIndex++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(message, charset);
            // The pending work holds the context only weakly, so a queued load does not keep an
            // activity alive.
            final WeakReference<Context> ctx = new WeakReference<>(context);
            // When offline, any receiver already parked for this key is replaced by a new one on
            // the manager's context; the delayed load below is still queued in both cases.
            if ( !NetworkUtils.isNetworkAvailable( ctx.get() ) && !(request instanceof ScopedSource) ) {
                unregisterReceiver2(taskKey);
                registerReceiver2(manager.getContext(), taskKey, request, listener);
            }
            PendingLoad r = new PendingLoad(taskKey, ctx, this, request, listener);
            // The old entry is removed before the key checks, so a null or empty key still ends
            // with no entry in tasks.
            tasks.remove(taskKey);
            if (taskKey != null) {
                // An empty string key returns here, after any receiver was registered above, and
                // posts nothing.
                if (taskKey instanceof String && TextUtils.isEmpty(taskKey.toString())) {
                    return;
                }
                tasks.put(taskKey, r);
                AppTaskExecutor.getInstance().postToMainThreadDelayed(r, getDelay(request.getUnit()));
            }
        }
    }

    public final synchronized void cancelTask(Object taskKey) {
        // HashMap accepts a null key, so cancelTask(null) only acts if a null entry exists.
        if (tasks.get(taskKey) != null) {
            // XOR-decodes an obfuscated string; the result is not used
            byte[] message = {};
            byte[] key = {};
            int length = message.length;
            int keyLength = key.length;
            int index = 0;
            int keyIndex = 0;
            while (index < length) {
                if (keyIndex >= keyLength) {
                    keyIndex = 0;
                }
                message[index] ^= key[keyIndex];
                index++;
                keyIndex++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(message, charset);
            // The queued runnable is taken off the main thread before its map entry is forgotten.
            AppTaskExecutor.getInstance().removeFromMainThread(tasks.get(taskKey));
            tasks.remove(taskKey);
        }
    }

    public final void onAdAvailable(AdUnit key, FeedbackView listener) {
        synchronized (callbacks) {
            // put replaces any earlier ad stored for the same unit.
            callbacks.put(key, listener);
        }
    }

    public final FeedbackView getLoadedAd(AdUnit key) {
        synchronized (callbacks) {
            return callbacks.get(key);
        }
    }

    public final FeedbackView onAdCleared(AdUnit key) {
        FeedbackView ad;
        synchronized (callbacks) {
            ad = callbacks.remove(key);
        }
        // The hook runs after the map lock is released, so an override never runs while holding
        // callbacks.
        onKeyRemoved(key);
        return ad;
    }

    /** Forgets the unit's load state, so its next request loads anew. */
    public final void resetState(AdUnit key) {
        key.resetState(1);
    }

    /** After a failed load: drops the unit's ad and the callback that waited for it. */
    public final void refresh(AdUnit key) {
        // Clearing goes through onAdCleared, so onKeyRemoved also fires.
        onAdCleared(key);
        onLoadSkipped();
    }

    /**
     * Sets the unit id of unit from the app's stored configuration under key, or under fallbackKey
     * when key holds none; a unit with no stored id keeps the one it has.
     */
    public static void applyUnitIds(Context context, AdUnit unit, String key, String fallbackKey) {
        String id = Objects2.getStringPref(context, key);
        // TextUtils.isEmpty treats null and "" alike, so a missing key and an empty value both
        // fall back.
        if (TextUtils.isEmpty(id)) {
            id = Objects2.getStringPref(context, fallbackKey);
        }
        if (!TextUtils.isEmpty(id)) {
            unit.setUnitId(1, id);
        }
    }

    /**
     * Adds view as the first child with wrap_content size, centred horizontally in the four layout
     * types below; any other group gets plain params.
     */
    public static void addCenteredView(ViewGroup group, View view)
    {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (group instanceof FrameLayout)
        {
            FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(params);
            // Gravity value 1 is CENTER_HORIZONTAL.
            frameParams.gravity = 1;
            params = frameParams;
        }
        else if (group instanceof LinearLayout)
        {
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(params);
            linearParams.gravity = 1;
            params = linearParams;
        }
        else if (group instanceof RelativeLayout)
        {
            RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(params);
            // Rule 14 is RelativeLayout.CENTER_HORIZONTAL.
            relativeParams.addRule(14);
            params = relativeParams;
        }
        else if (group instanceof ConstraintLayout)
        {
            ConstraintLayout.LayoutParams constraintParams = new ConstraintLayout.LayoutParams(params);
            // 0 is ConstraintLayout's PARENT_ID, so pinning start and end to the parent centres
            // the view.
            constraintParams.startToStart = 0;
            constraintParams.endToEnd = 0;
            params = constraintParams;
        }
        try
        {
            // Failures such as a view that already has a parent are printed rather than thrown.
            group.addView(view, 0, params);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public final void registerReceiver2( Context context, Object taskKey, AdLoadRequest request, ClientListener listener ) {
        WeakReference<Context> ctx = new WeakReference<>( context );
        PendingReceiver receiver = new PendingReceiver( taskKey, ctx, this, request, listener );
        // The receiver is built even when context or key is null; it then goes only into
        // selection, not into the shared cache.
        if ( context != null && taskKey != null ) {
            NetworkUtils.cache.put( taskKey, receiver );
            // One receiver serves all keys. It is created by the first registration and registered
            // on the application context, so it outlives the activity that asked for it.
            if ( NetworkUtils.instance == null ) {
                NetworkChangeReceiver stateReceiver = new NetworkChangeReceiver();
                stateReceiver.listener = null;
                NetworkUtils.instance = stateReceiver;
                IntentFilter filter = new IntentFilter();
                // XOR-decodes the obfuscated broadcast action
                byte[] action = {};
                byte[] key = {};
                int index = 0;
                int keyIndex = 0;
                while ( index < 36 ) {
                    if ( keyIndex >= 8 ) {
                        keyIndex = 0;
                    }
                    action[index] ^= key[keyIndex];
                    index++;
                    keyIndex++;
                }
                Charset charset = StandardCharsets.UTF_8;
                filter.addAction( new String( action, charset ) );
                NetworkUtils.instance.listener = new EventDispatcher();
                context.getApplicationContext().registerReceiver( NetworkUtils.instance, filter );
            }
        }
        // Recorded for every call, including the null cases skipped above, so unregisterReceiver2
        // can find it.
        selection.put( taskKey, receiver );
    }

    public final synchronized void unregisterReceiver2( Object taskKey ) {
        // The shared cache entry is removed, and when the cache becomes empty the shared receiver
        // is unregistered and NetworkUtils.instance is cleared, so the next registration creates a
        // fresh one.
        if ( selection.get( taskKey ) != null ) {
            Context context = AdManager.instance.getContext();
            EventListener2 myBroadcastReceiver = selection.get( taskKey );
            // With no manager context, only the selection entry is dropped and the cache keeps its
            // entry.
            if ( context != null && myBroadcastReceiver != null ) {
                ConcurrentHashMap receivers = NetworkUtils.cache;
                if ( receivers.containsKey( taskKey ) ) {
                    receivers.remove( taskKey );
                    if ( receivers.size() == 0 ) {
                        NetworkChangeReceiver stateReceiver = NetworkUtils.instance;
                        if ( stateReceiver != null ) {
                            stateReceiver.listener = null;
                            context.getApplicationContext().unregisterReceiver( NetworkUtils.instance );
                            NetworkUtils.instance = null;
                        }
                    }
                }
            }
            selection.remove( taskKey );
        }
    }

    /**
     * Returns true when the current time and the time stored under a preference key give the same
     * string in the date pattern, that is, when both fall in the period the pattern resolves to.
     */
    public static boolean wasShownToday() {
        Context context = AdManager.instance.getContext();
        long currentTimeMillis = System.currentTimeMillis();
        DateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Date date = new Date();
        date.setTime(currentTimeMillis);
        String format = simpleDateFormat.format(date);
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        SharedPreferences reference = context.getSharedPreferences(Objects2.getPrefsName(context), Context.MODE_PRIVATE);
        // A missing entry is read as time 0.
        date.setTime(reference.contains(key) ? reference.getLong(key, 0) : 0);
        return format.equals(simpleDateFormat.format(date));
    }

    public static void recordShow() {
        try {
            Context context = AdManager.instance.getContext();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            // A stored count of 2 becomes 3 within the same period; in a new period the count
            // starts again at 1.
            if (wasShownToday()) {
                int count = Objects2.getIntPref(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                Objects2.saveIntPref(context, StringDecoder.decode(new byte[]{}, new byte[]{}), count + 1);
            } else {
                Objects2.saveIntPref(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            }
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            long currentTimeMillis = System.currentTimeMillis();
            SharedPreferences.Editor editor = Objects2.getPrefsEditor(context);
            editor.putLong(key, currentTimeMillis);
            // commit writes synchronously on the calling thread before the method returns.
            editor.commit();

        } catch ( Exception e ) {
            // Any exception, for example from a null manager context, is printed and swallowed, so
            // a failure here never propagates to the caller.
            e.printStackTrace( );
        }
    }

}
