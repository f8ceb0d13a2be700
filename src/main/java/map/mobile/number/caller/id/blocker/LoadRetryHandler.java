package map.mobile.number.caller.id.blocker;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

import java.lang.ref.WeakReference;

/** Takes the native ad loaded for a container's entry: keeps it as the unit's ad and has NativeAdLoader show it there. */
public final class LoadRetryHandler implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdLoader loader;
    public final WeakReference contextRef;
    public final AdEntry entry;
    public final AdCallback callback;

    public LoadRetryHandler(NativeAdLoader loader, AdEntry holder, WeakReference contextRef, AdEntry entry, AdCallback callback) {
        this.loader = loader;
        this.contextRef = contextRef;
        this.entry = entry;
        this.callback = callback;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        String viewTag = loader.ensureViewTag(entry);
        entry.adUnit.markTime(1, System.currentTimeMillis());
        loader.putRetryCount(entry.adUnit, viewTag, 1);
        loader.setAd(entry.adUnit, viewTag, new AdItem(nativeAd, entry.adUnit.valueAt(1)));
        Context context = (Context) contextRef.get();
        if (context != null) {
            loader.showAd(context, entry, callback);
        }
    }
}
