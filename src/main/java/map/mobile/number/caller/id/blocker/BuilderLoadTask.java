package map.mobile.number.caller.id.blocker;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

/** Builds NativeAdLoader's native ad loader with its ad listener off the main thread, then starts the load on the main thread. */
public final class BuilderLoadTask implements Runnable {
    public final AdLoader.Builder builder;
    public final AdListener adListener;

    public BuilderLoadTask(NativeAdLoader loader, String adUnitId, String viewTag, CallbackAdapter callback, AdLoader.Builder builder, AdListener adListener, int retryCount) {
        this.builder = builder;
        this.adListener = adListener;
    }

    @Override
    public final void run() {
        AdLoader adLoader = builder.withAdListener(adListener).build();
        AdManagerAdRequest request = new AdManagerAdRequest.Builder().build();
        AppTaskExecutor.getInstance().postToMainThread(() -> adLoader.loadAd(request));
    }
}
