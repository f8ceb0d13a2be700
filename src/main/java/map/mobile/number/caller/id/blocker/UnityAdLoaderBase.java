/*
 * Shared base for ad loaders built on Unity Ads. It checks a context and an ad key, then takes one
 * of two paths. Either it starts a load through the subclass's createRequest and fetchAd, or it
 * keeps the caller's listener in callback or hands it the ad already held. Per-key load listeners
 * live in a synchronised ArrayMap. loadAd holds the inherited lock while it builds and sends the
 * request. Validation or settings failures reach the listener as onFailed(null).
 */
package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.unity3d.ads.IUnityAdsLoadListener;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public abstract class UnityAdLoaderBase extends BaseAdController {
    /**
     * Listener waiting on a key whose getFlag(4) is 0; loadWithCallback sets it and onLoadSkipped
     * clears it.
     */
    public ClientListener callback = null;
    /**
     * Every access goes through synchronized(listeners). Values are stored as AdListener2 and read
     * back as IUnityAdsLoadListener.
     */
    public final ArrayMap listeners = new ArrayMap<>();
    public static boolean initialized;
    public static long lastLoadTime;

    public UnityAdLoaderBase() {
        super(1);
    }

    /**
     * Entry point that passes false for z and no listener, so a result is seen only through
     * callback or the stored listeners.
     */
    public final void load(Context context, AdKey2 adKey) {
        byte[] data = {};
        byte[] key = {};
        int pos = 0;
        int keyPos = 0;
        while (pos < data.length) {
            if (keyPos >= 8) {
                keyPos = 0;
            }
            data[pos] ^= key[keyPos];
            pos++;
            keyPos++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
        this.loadWithCallback(context, adKey, false, null);
    }

    public final void loadAd(Context context, AdKey2 adKey, boolean z, ClientListener adLoadListener) {
        synchronized (lock) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            WeakReference weakReference = new WeakReference<>(context);
            // A collected context, a null key or an empty key string ends the call at once, and
            // the listener, if any, gets onFailed(null).
            if (weakReference.get() == null || adKey == null || TextUtils.isEmpty(adKey.getKey(4))) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (adLoadListener != null) {
                    adLoadListener.onFailed(null);
                    return;
                }
                return;
            }
            // Only the application context is passed on, so the request keeps no reference to the
            // caller's Context.
            Context applicationContext = ((Context) weakReference.get()).getApplicationContext();

            // When AdSettings reports the feature as disabled, the load is refused with
            // onFailed(null); otherwise fetchAd runs while the lock is still held.
            if (!AdSettings.current.isEnabled()) {
                if (adLoadListener != null) {
                    adLoadListener.onFailed(null);
                }
            } else {
                fetchAd(applicationContext, createRequest(adKey, z), adLoadListener);
            }
        }
    }

    /**
     * Subclasses turn the key and the z flag into the request that fetchAd sends.
     */
    public abstract AdLoadRequest createRequest(AdKey2 adKey, boolean z);

    @Override
    public final void onLoadSkipped() {
        // Drops any listener parked by loadWithCallback, so that listener is not told about this
        // load.
        callback = null;
    }

    public final void onLoadFailed(DialogEntry e) {
        // e.adUnit must be an AdKey2, or the cast throws ClassCastException.
        AdKey2 adKey = (AdKey2) e.adUnit;

        // Records -1 in state 1 of the failed key, then passes the key to refresh.
        adKey.setState(1, -1);
        refresh(adKey);
    }

    public final void putListener(AdKey2 adKey, AdListener2 adListener) {
        synchronized (listeners) {
            listeners.put(adKey, adListener);
        }
    }

    public final IUnityAdsLoadListener removeListener(AdKey2 adKey) {
        synchronized (listeners) {
            return (IUnityAdsLoadListener) listeners.remove(adKey);
        }
    }

    public final IUnityAdsLoadListener getListener(AdKey2 adKey) {
        synchronized (listeners) {
            return (IUnityAdsLoadListener) listeners.get(adKey);
        }
    }

    public boolean isReady(AdKey2 adKey) {
        return getLoadedAd(adKey) != null && adKey.getFlag(4) == 1 && !adKey.hasFlag(4);
    }

    public final void loadWithCallback(Context context, AdKey2 adKey, boolean z, ClientListener adLoadListener) {
        WeakReference weakReference = new WeakReference<>(context);
        // Same checks as loadAd; if they fail, only the listener, if any, is called with
        // onFailed(null).
        if (weakReference.get() != null && adKey != null && !TextUtils.isEmpty(adKey.getKey(4))) {
            // needsSplashLoad chooses between starting a real load through loadAd and reusing what
            // is already held for the key.
            if (needsSplashLoad(adKey)) {
                byte[] data = {};
                byte[] key = {};
                int pos = 0;
                int keyPos = 0;
                while (pos < data.length) {
                    if (keyPos >= 8) {
                        keyPos = 0;
                    }
                    data[pos] ^= key[keyPos];
                    pos++;
                    keyPos++;
                }
                Charset charset = StandardCharsets.UTF_8;
                new String(data, charset);
                loadAd((Context) weakReference.get(), adKey, z, adLoadListener);
            } else {
                byte[] data = {};
                byte[] key = {};
                int pos = 0;
                int keyPos = 0;
                while (pos < data.length) {
                    if (keyPos >= 8) {
                        keyPos = 0;
                    }
                    data[pos] ^= key[keyPos];
                    pos++;
                    keyPos++;
                }
                Charset charset = StandardCharsets.UTF_8;
                new String(data, charset);
                // With getFlag(4) at 0 the listener replaces any earlier one in callback, so only
                // the latest waiter is kept. Otherwise the listener gets whatever getLoadedAd
                // returns now.
                if (adKey.getFlag(4) == 0) {
                    callback = adLoadListener;
                } else if (adLoadListener != null) {
                    adLoadListener.onLoaded(getLoadedAd(adKey));
                }
            }
        } else if (adLoadListener != null) {
            adLoadListener.onFailed(null);
        }
    }

    @Override
    public final boolean needsSplashLoad(AdUnit adKey) {
        // && binds tighter than ||, so the result is true for any valid key, or when flag 1 is
        // non-zero and no ad is loaded. For example, an invalid key with flag 1 set returns true
        // with no ad loaded and false once an ad is loaded.
        return adKey != null && adKey.isValid() || adKey.getFlag(1) != 0 && getLoadedAd(adKey) == null;
    }

}
