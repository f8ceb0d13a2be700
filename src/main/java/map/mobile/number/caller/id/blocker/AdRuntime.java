package map.mobile.number.caller.id.blocker;

import android.view.View;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

/** The app's ad containers waiting for ads: the loader of each slot, reloaded on refresh, and the house-ad rotation positions. */
public final class AdRuntime {
    public static final AdRuntime instance = new AdRuntime();

    private final Map<View, AdSlotLoader> loaders = new WeakHashMap<>();
    public int primaryIndex = -1;
    public int secondaryIndex = -1;

    /** Keeps the loader that fills the container when the ads change. */
    public synchronized void register(View container, AdSlotLoader loader) {
        if (container != null && loader != null) {
            loaders.put(container, loader);
        }
    }

    public static boolean isAttached(View container) {
        synchronized (instance) {
            return instance.loaders.containsKey(container);
        }
    }

    /** The container shows its ad: it no longer waits. */
    public synchronized void onBind(View container) {
        loaders.remove(container);
    }

    /** The container starts a load of its own: it no longer waits. */
    public synchronized void onDetach(View container) {
        loaders.remove(container);
    }

    /** The container's ad was paused and taken down. */
    public synchronized void onRefresh(View container) {
        loaders.remove(container);
    }

    /** Asks every waiting container's loader to load again. */
    public void refresh() {
        ArrayList<AdSlotLoader> waiting;
        synchronized (this) {
            waiting = new ArrayList<>(loaders.values());
        }
        for (AdSlotLoader loader : waiting) {
            loader.loadAd(new ArrayList());
        }
    }
}
