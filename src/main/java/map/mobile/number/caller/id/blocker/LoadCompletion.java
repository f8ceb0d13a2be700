package map.mobile.number.caller.id.blocker;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/** How a native preload (NativeAdLoader.requestAd) ended: a failure marks the unit failed and ends the request without an ad. */
public final class LoadCompletion extends AdListener {
    public final AdEventHandler handler;
    public final TrackedContext session;
    public final NativeAdLoader loader;

    public LoadCompletion(AdEventHandler handler, TrackedContext session, NativeAdLoader loader) {
        this.handler = handler;
        this.session = session;
        this.loader = loader;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        loader.putRetryCount(session.connection, "", 2);
        session.connection.recordFailure(1, 2);
        handler.proceed(null);
    }
}
