/*
 * Loads one full-screen ad per AdUnit and tracks it in slot 1 of the unit's state. load decides
 * whether to fetch, wait or return the ad already held, and requestAd starts the fetch while
 * holding lock once the app context is initialized. A loaded ad in state 1 that is not consumed
 * counts as ready. In state 0, load parks the caller in pendingCallback until onLoadSkipped drops
 * it or cancelPending fails it. Per-unit AdLoadCallback objects, such as the timeout watchdog, sit
 * in a map that every method here guards with the map's own monitor.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.google.android.gms.ads.AdLoadCallback;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public abstract class AdLoaderBase extends BaseAdController {
    public static boolean loading;
    public static long lastLoadTime;
    /**
     * Maps each AdUnit to its current AdLoadCallback. Every read and write in this class
     * synchronizes on the map itself, so the timer side and the load side can both touch it.
     */
    public final ArrayMap callbacks = new ArrayMap();
    /**
     * Holds at most one waiting listener. A later load call that parks another listener replaces
     * this one without notifying it.
     */
    public ClientListener pendingCallback = null;

    public AdLoaderBase() {
        super(0);
    }

    /**
     * Drops the parked listener without calling it, unlike cancelPending, which fails it first.
     */
    @Override
    public final void onLoadSkipped() {
        this.pendingCallback = null;
    }

    public abstract AdLoadRequest createRequest(AdUnit adUnit, boolean reload);

    /**
     * True only when an ad object exists and slot 1 is in state 1 and not consumed. Unlike
     * hasValidAd, it does not check the unit id.
     */
    public boolean isReady(AdUnit adUnit) {
        if (getLoadedAd(adUnit) != null) {
            if (adUnit.getLoadState(1) == 1 && !adUnit.isConsumed(1)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts a load with reload false and no listener, so the caller learns the outcome only
     * through the unit's state, for example via isReady.
     */
    public final void loadAd(Context context, AdUnit adUnit) {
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
        load(context, adUnit, false, null);
    }

    /**
     * Checks the inputs and starts the fetch while holding lock, so two requests cannot interleave
     * their checks. A null context, a null unit or an empty unit id each fail the listener with a
     * null error.
     */
    public final void requestAd(Context context, AdUnit adUnit, boolean reload, ClientListener clientListener) {
        synchronized (lock) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            // Only the application context reaches fetchAd, so an activity passed in is not kept
            // by the fetch.
            WeakReference weakReference = new WeakReference(context);
            if (weakReference.get() == null || adUnit == null || TextUtils.isEmpty(adUnit.getUnitId(1))) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (clientListener != null) {
                    clientListener.onFailed(null);
                }
                return;
            }
            Context applicationContext = ((Context) weakReference.get()).getApplicationContext();
            // When the app context is not initialized yet, the request fails at once instead of
            // being queued.
            if (!AppContext.instance.isInitialized()) {
                if (clientListener != null) {
                    clientListener.onFailed(null);
                }
            } else {
                // createRequest lets the subclass build the request for its own ad format, and
                // reload is passed through unchanged.
                fetchAd(applicationContext, createRequest(adUnit, reload), clientListener);
            }
        }
    }

    /**
     * Returns the unit's registered callback, or null if none is registered, and leaves the map
     * unchanged.
     */
    public final AdLoadCallback getCallback(AdUnit adUnit) {
        AdLoadCallback adLoadCallback;
        synchronized (this.callbacks) {
            adLoadCallback = (AdLoadCallback) this.callbacks.get(adUnit);
        }
        return adLoadCallback;
    }

    /**
     * Sets slot 1 to state -1 before refresh. If nothing else changes the state and no ad is held,
     * the next shouldReload sees a non-zero state with no ad and returns true.
     */
    public final void handleResult(DialogEntry myDialogMessage) {
        myDialogMessage.adUnit.setLoadState(1, -1);
        refresh(myDialogMessage.adUnit);
    }

    public final boolean hasValidAd(AdUnit adUnit) {
        FeedbackView loadedAd = getLoadedAd(adUnit);
        if (loadedAd == null) {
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
        }
        // Short-circuits in order: an empty id, no ad, a state other than 1, or a consumed ad each
        // make the result false.
        return !(TextUtils.isEmpty(adUnit.getUnitId(1)) || getLoadedAd(adUnit) == null || adUnit.getLoadState(1) != 1 || adUnit.isConsumed(1));
    }

    /**
     * Chooses between failing, fetching and answering at once. Invalid input fails the listener.
     * When shouldReload is true, the call goes to requestAd. Otherwise the listener is either
     * parked or given the held ad.
     */
    public final void load(Context context, AdUnit adUnit, boolean reload, ClientListener clientListener) {
        WeakReference weakReference = new WeakReference(context);
        if (weakReference.get() == null || adUnit == null || TextUtils.isEmpty(adUnit.getUnitId(1))) {
            if (clientListener != null) {
                clientListener.onFailed(null);
            }
        } else if (shouldReload(adUnit)) {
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
            requestAd((Context) weakReference.get(), adUnit, reload, clientListener);
        } else {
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
            // Reaching here means shouldReload was false, so either the state is 0 or an ad
            // exists. State 0 parks the listener. Any other state implies an ad is held, so
            // onLoaded receives a non-null ad, provided getLoadedAd returns the same value both
            // times.
            if (adUnit.getLoadState(1) == 0) {
                this.pendingCallback = clientListener;
            } else if (clientListener != null) {
                clientListener.onLoaded(getLoadedAd(adUnit));
            }
        }
    }

    /**
     * Registers watchdog as the unit's load callback and starts its timer: it fails the load if no
     * result came within the module's load timeout.
     */
    public final void startLoadTimer(AdUnit adUnit, AdLoadWatchdog watchdog) {
        putCallback(adUnit, watchdog);
        // The watchdog is put in the map before its timer is posted, so it is already registered
        // when it can fire. The delay is read from the module component on each call.
        AppTaskExecutor.getInstance().postToMainThreadDelayed(watchdog, AppContext.module.getComponent().getDefaultTime());
    }

    /** The timeout settings of the session module's full-screen ads. */
    public final TimedTaskBase getTask() {
        return AppContext.module.getRepository();
    }

    /**
     * Replaces any earlier callback for the same unit, and the old one is not returned.
     */
    public final void putCallback(AdUnit adUnit, AdLoadCallback analyticsHelper) {
        synchronized (this.callbacks) {
            this.callbacks.put(adUnit, analyticsHelper);
        }
    }

    /**
     * Fails the parked listener with a new AdLoadError and then clears it. With nothing parked, it
     * only clears the already-null field.
     */
    public final void cancelPending() {
        ClientListener listener = this.pendingCallback;
        if (listener != null) {
            listener.onFailed(new AdLoadError());
        }
        this.pendingCallback = null;
    }

    /**
     * Removes and returns the unit's callback, or null. Because the removal is synchronized, only
     * one of two competing callers gets a non-null value.
     */
    public final AdLoadCallback removeCallback(AdUnit adUnit) {
        AdLoadCallback adLoadCallback;
        synchronized (this.callbacks) {
            adLoadCallback = (AdLoadCallback) this.callbacks.remove(adUnit);
        }
        return adLoadCallback;
    }

    @Override
    public final boolean shouldReload(AdUnit adUnit) {
        // Reload when the unit asks for it, or when slot 1 is not in state 0 but no ad object
        // exists. Example: after handleResult, state -1 with no ad gives true, while state 0 with
        // no ad gives false, so load waits. load checks for a null unit before it calls this.
        return (adUnit != null && adUnit.needsReload()) || (adUnit.getLoadState(1) != 0 && getLoadedAd(adUnit) == null);
    }
}
