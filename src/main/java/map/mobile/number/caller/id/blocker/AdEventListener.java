/*
 * Relays Mobile Ads lifecycle events for one ad slot to whichever AdCallback the NativeAdLoader
 * holds for the slot's key name, and starts reloads. Each handler looks up the callback and slot
 * by getKeyName(key) when the event fires, so a callback registered after this listener was built
 * still gets events. Clicks reload the slot every time, impressions reload it only when
 * refreshFlags holds FALSE for the key, and load failures clear the pending ad, store retry and
 * failure counts and may schedule a new load. The Context is held weakly and is checked for null
 * only on the failure path.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;

public final class AdEventListener extends AdListener {
    public final NativeAdLoader adManager;
    public final AdEntry entry;
    public final AdCallback listener;
    /**
     * Weak reference, so this listener does not keep the Context alive; get() returns null once it
     * has been collected.
     */
    public final WeakReference contextRef;
    /**
     * Cast when the listener is built; a non-AdKey2 entry.adKey throws ClassCastException here
     * rather than later in a handler.
     */
    public final AdKey2 key;

    public AdEventListener(NativeAdLoader adManager, AdEntry entry, AdCallback listener, WeakReference weakReference) {
        super();
        this.adManager = adManager;
        this.entry = entry;
        this.listener = listener;
        this.contextRef = weakReference;
        this.key = (AdKey2) entry.adKey;
    }
    
    @Override
    public final void onAdClicked() {
        String tag = this.adManager.className;
        StringDecoder.decodeBytes(new byte[]{},
                new byte[]{});
        String adKey = this.adManager.getKeyName(this.key);
        // Looked up by key name on every event, so callbacks swapped in the manager after
        // construction are honoured; a null result means the event reaches no callback.
        AdCallback callback = (AdCallback) this.adManager.getCallbackById(adKey);
        AdEntry entry = (AdEntry) this.adManager.getSlot(adKey);
        // The manager may no longer hold a slot under this key name; the entry given at
        // construction is then used for the reload.
        if (entry == null) {
            entry = this.entry;
        }
        // Runs before the callback, so a fresh load for the clicked slot is started even when no
        // callback is registered.
        this.adManager.loadWithKey((Context) this.contextRef.get(), (AdKey2) entry.adKey, (String) entry.slot);
        AppContext appContext = AppContext.instance;
        appContext.getAdConfig().getClass();
        if (callback != null) callback.onAdClicked();
        BaseAdController.recordShow();
        appContext.getAppContext().getClass();
    }

    @Override
    public final void onAdClosed() {
        String tag = this.adManager.className;
        // XOR-decode the obfuscated message with a repeating 8-byte mask
        byte[] data = {};
        byte[] mask = {};
        for (int i = 0, k = 0; i < data.length; i++, k++) {
            if (k >= 8) {
                k = 0;
            }
            data[i] ^= mask[k];
        }
        new String(data, StandardCharsets.UTF_8);
        AppContext.instance.getAdConfig().getClass();
        AdCallback callback = (AdCallback) this.adManager.getCallbackById(this.adManager.getKeyName(this.key));
        if (callback != null) callback.onAdClosed();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        String tag = this.adManager.className;
        // XOR-decode the obfuscated message with a repeating 8-byte mask
        byte[] data = {};
        byte[] mask = {};
        for (int i = 0, k = 0; i < data.length; i++, k++) {
            if (k >= 8) {
                k = 0;
            }
            data[i] ^= mask[k];
        }
        new String(data, StandardCharsets.UTF_8);
        AdKey2 key = this.key;
        String adKey = this.adManager.getKeyName(key);
        // Runs before the callback and slot are read, using the listener's own key rather than the
        // entry's key.
        this.adManager.clearPendingAd(key, adKey);
        AdCallback callback = (AdCallback) this.adManager.getCallbackById(adKey);
        AdEntry entry = (AdEntry) this.adManager.getSlot(adKey);
        if (entry == null) {
            entry = this.entry;
        }
        // Stores a retry count of 2 under the entry's key and the key name.
        this.adManager.putRetryCount((AdKey2) entry.adKey, adKey, 2);
        // Recorded on the construction-time key, which can differ from entry.adKey when the
        // manager's slot holds another entry.
        key.recordFailure(1, 2);
        // A retry is scheduled only when the entry key has a non-empty value at index 1, the
        // Context is still reachable and AppContext allows it; any earlier scheduled load for the
        // key is cancelled first.
        if (!TextUtils.isEmpty(((AdKey2) entry.adKey).getValue(1)) && this.contextRef.get() != null) {
            AppContext appContext = AppContext.instance;
            if (appContext.isAllowed()) {
                this.adManager.cancelScheduled((AdKey2) entry.adKey);
                // The application context is used for the scheduled load instead of the weakly
                // held one.
                Context applicationContext = ((Context) this.contextRef.get()).getApplicationContext();
                loadAdError.getCode();
                this.adManager.scheduleLoad(applicationContext, adKey, entry, this.listener);
            }
        }
        // Removed whether or not a retry was scheduled, so a later impression finds no refresh
        // flag for this key.
        this.adManager.refreshFlags.remove((AdKey2) entry.adKey);
        AppContext.instance.getAdConfig().getClass();
        if (callback != null) {
            AdLoadError adLoadError;
            // A null loadAdError reaches the callback as null; otherwise a new AdLoadError is
            // built with its no-argument constructor.
            if (loadAdError == null) {
                adLoadError = null;
            } else {
                loadAdError.getCode();
                adLoadError = new AdLoadError();
            }
            callback.onLoadError(adLoadError);
        }
    }

    @Override
    public final void onAdImpression() {
        String tag = this.adManager.className;
        // XOR-decode the obfuscated message with a repeating 8-byte mask
        byte[] data = {};
        byte[] mask = {};
        for (int i = 0, k = 0; i < data.length; i++, k++) {
            if (k >= 8) {
                k = 0;
            }
            data[i] ^= mask[k];
        }
        new String(data, StandardCharsets.UTF_8);
        String adKey = this.adManager.getKeyName(this.key);
        AdCallback callback = (AdCallback) this.adManager.getCallbackById(adKey);
        AdEntry entry = (AdEntry) this.adManager.getSlot(adKey);
        if (entry == null) {
            entry = this.entry;
        }
        // Only an entry equal to FALSE triggers a reload; TRUE or no entry leaves the slot alone.
        // The flag is removed before loading, so each FALSE causes one reload.
        if (this.adManager.refreshFlags.get((AdKey2) entry.adKey) != null && Boolean.FALSE.equals(this.adManager.refreshFlags.get((AdKey2) entry.adKey))) {
            this.adManager.refreshFlags.remove((AdKey2) entry.adKey);
            this.adManager.loadWithKey((Context) this.contextRef.get(), (AdKey2) entry.adKey, (String) entry.slot);
        }
        AppContext.instance.getAdConfig().getClass();
        if (callback != null) callback.onAdImpression();
    }

    @Override
    public final void onAdLoaded() {}

    @Override
    public final void onAdOpened() {
        String tag = this.adManager.className;
        // XOR-decode the obfuscated message with a repeating 8-byte mask
        byte[] data = {};
        byte[] mask = {};
        for (int i = 0, k = 0; i < data.length; i++, k++) {
            if (k >= 8) {
                k = 0;
            }
            data[i] ^= mask[k];
        }
        new String(data, StandardCharsets.UTF_8);
        AppContext.instance.getAdConfig().getClass();
        AdCallback callback = (AdCallback) this.adManager.getCallbackById(this.adManager.getKeyName(this.key));
        if (callback != null) callback.onAdOpened();
    }
}
