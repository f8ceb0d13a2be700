/*
 * Receives a loaded native ad and records it. It stamps the current time on the session's
 * connection and stores retry count 1 for it. It then wraps the ad in an AdItem with native and
 * media view holders, stores the item on the loader and passes it to the load callback. Any
 * listener waiting in loadTasks for the connection is then given the raw ad and removed. The item
 * is dispatched as the native type last.
 */
package map.mobile.number.caller.id.blocker;

import com.google.android.gms.ads.nativead.NativeAd;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class NativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdLoader adManager;
    public final TrackedContext adState;
    public final AdEventHandler loadCallback;

    public NativeAdLoadListener(AdEventHandler loadCallback, TrackedContext adState, NativeAdLoader adManager) {
        this.adManager = adManager;
        this.adState = adState;
        this.loadCallback = loadCallback;
    }

    /**
     * Called when the native ad is loaded.
     *
     * @param nativeAd the loaded native ad
     */
    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        BaseSession baseSession = this.adState;
        // Index 1 is used both here to mark the time and below to read valueAt for the AdItem.
        baseSession.connection.markTime(1, System.currentTimeMillis());
        adManager.putRetryCount(this.adState.connection, "", 1);
        AdItem adItem = new AdItem(nativeAd, this.adState.connection.valueAt(1));
        BaseAppModule provider = AppContext.module;
        // Both holders are built on the application context from AppContext.module, not on an
        // activity.
        adItem.nativeAdHolder = new NativeAdHolder(provider.getAppContext());
        adItem.mediaViewHolder = new MediaViewHolder(provider.getAppContext());
        System.currentTimeMillis();
        adManager.setAd(this.adState.connection, "", adItem);
        // XOR-decodes an obfuscated string; the result is not used
        byte[] encoded = {97, -50, -123, 89, -92, 124, -88, 25, 15, -33, -125, 85, -66, 118, -120, 25, 110, -53, -47, 95,
                -68, 88, -115, 49, 64, -50, -107, 85, -74};
        byte[] key = {47, -81, -15, 48, -46, 25, -23, 125};
        int i = 0;
        int keyIndex = 0;
        while (i < 29) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }
            encoded[i] ^= key[keyIndex];
            i++;
            keyIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(encoded, charset);
        this.loadCallback.advance(adItem);
        // Because the pending listener is fetched and then removed, it sees this ad once. The
        // remove runs even when no listener was registered.
        if (this.adManager.loadTasks.get(this.adState.connection) != null) {
            ((NativeAd.OnNativeAdLoadedListener) this.adManager.loadTasks.get(this.adState.connection)).onNativeAdLoaded(nativeAd);
        }
        this.adManager.loadTasks.remove(this.adState.connection);
        // Dispatch runs only after the callback and any pending listener have seen the ad.
        this.adManager.dispatchAd(provider.getAppContext(), adItem, AdConstants.nativeType);
    }
}
