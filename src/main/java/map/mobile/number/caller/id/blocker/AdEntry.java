package map.mobile.number.caller.id.blocker;

import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/** One native ad placement request: the unit, the slot name, the container and its load flags. */
public final class AdEntry extends WeakViewHolder {
    public final AdUnit adUnit;
    /** The same unit and slot; callers read them under these names. */
    public final Object adKey;
    public final String slotId;
    public final Object slot;
    public final ViewGroup anchor;
    public final CallbackAdapter callback;
    /** The cached ad is older than its expiry. */
    public boolean stale;
    /** A load for this container was already started. */
    public boolean reload;

    public AdEntry(AdUnit adUnit, String slotId, ViewGroup container, CallbackAdapter callback, ViewGroup anchor) {
        this.adUnit = adUnit;
        this.adKey = adUnit;
        this.slotId = slotId;
        this.slot = slotId;
        this.containerRef = new WeakReference<>(container);
        this.callback = callback;
        this.anchor = anchor;
    }

    public final ViewGroup getContainer() {
        WeakReference<ViewGroup> ref = containerRef;
        return ref == null ? null : ref.get();
    }

    /** Drops the container once the ad is unbound. */
    public final void clear() {
        containerRef = null;
    }

    @Override
    public AdUnit getUnit() {
        return adUnit;
    }
}
