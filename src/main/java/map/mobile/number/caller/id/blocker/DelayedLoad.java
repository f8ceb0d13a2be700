/*
 * Runs one native ad load for an entry. It first checks that the weakly held context is still
 * alive, then prepares the entry's view tag and passes the ad unit, callback, retry count and
 * handlers to the loader.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Context;

import java.lang.ref.WeakReference;

/** Starts the native ad load of a container's entry (NativeAdLoader.showAd) once its context is still there. */
public final class DelayedLoad implements Runnable {
    public final NativeAdLoader loader;
    public final WeakReference contextRef;
    public final AdEntry entry;
    public final LoadRetryHandler adHandler;
    public final AdEventListener adListener;

    public DelayedLoad(NativeAdLoader loader, WeakReference contextRef, AdEntry entry, LoadRetryHandler adHandler, AdEventListener adListener) {
        this.loader = loader;
        this.contextRef = contextRef;
        this.entry = entry;
        this.adHandler = adHandler;
        this.adListener = adListener;
    }

    @Override
    public final void run() {
        // If the context has been garbage-collected since scheduling, the load is dropped without
        // notifying anyone.
        Context context = (Context) contextRef.get();
        if (context == null) {
            return;
        }
        // The tag is settled first because getRetryCount looks up retries by the unit and this
        // tag.
        String viewTag = loader.ensureViewTag(entry);
        loader.buildAdLoader(context, entry.adUnit.getString(1), entry.callback, viewTag, loader.getRetryCount(entry.adUnit, viewTag), adHandler, adListener);
    }
}
