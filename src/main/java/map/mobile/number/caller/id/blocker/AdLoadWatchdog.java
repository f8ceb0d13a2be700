package map.mobile.number.caller.id.blocker;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;

import java.lang.ref.WeakReference;

/**
 * The per-unit callback of one full-screen ad load (AdLoaderBase.startLoadTimer): the network's
 * load callback hands it the result, and it keeps the loaded ad for its unit and tells the
 * listener; if no result came within the load timeout it fails the load instead.
 */
public final class AdLoadWatchdog extends AdLoadCallback implements Runnable {
    public final AdLoaderBase loader;
    public final AdLoadRequest request;
    public final WeakReference contextRef;
    public final ClientListener listener;

    public AdLoadWatchdog(AdLoaderBase loader, AdLoadRequest request, WeakReference contextRef, ClientListener listener) {
        this.loader = loader;
        this.request = request;
        this.contextRef = contextRef;
        this.listener = listener;
    }

    @Override
    public void onAdLoaded(Object ad) {
        AppTaskExecutor.getInstance().removeFromMainThread(this);
        AdUnit unit = request.getUnit();
        loader.onAdAvailable(unit, (FeedbackView) ad);
        unit.setLoadState(1, 1);
        if (listener != null) {
            listener.onLoaded((FeedbackView) ad);
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        AppTaskExecutor.getInstance().removeFromMainThread(this);
        fail();
    }

    /** The load timeout passed: a load still waiting for its result fails. */
    @Override
    public void run() {
        AdUnit unit = request.getUnit();
        if (loader.getCallback(unit) != this) {
            return;
        }
        loader.removeCallback(unit);
        fail();
    }

    private void fail() {
        request.getUnit().setLoadState(1, -1);
        if (listener != null) {
            listener.onLoadFailed(null);
        }
    }
}
