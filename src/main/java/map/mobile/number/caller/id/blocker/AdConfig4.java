package map.mobile.number.caller.id.blocker;

import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * One banner placement request: the unit, the placement name, the container the banner goes into,
 * its size and request options, and the load flags the banner managers keep while it loads.
 */
public final class AdConfig4 extends WeakViewHolder {
    public final AdUnit unit;
    /** The same unit; callers read it under these names. */
    public final Object adUnit;
    public final Object key;
    public final String placement;
    public final Object location;
    public final ViewGroup anchor;
    public final AdFormat format;
    public final RequestOptions options;
    /** The request has its own listener instead of the one registered for the unit. */
    public boolean direct;
    /** A reload of an expired ad is running. */
    public boolean refreshing;
    public boolean reload;
    /** A load was already started for this container. */
    public boolean preloaded;
    public boolean refresh;

    public AdConfig4(AdUnit unit, String placement, ViewGroup container, AdFormat format, ViewGroup anchor, RequestOptions options) {
        this.unit = unit;
        this.adUnit = unit;
        this.key = unit;
        this.placement = placement;
        this.location = placement;
        this.containerRef = new WeakReference<>(container);
        this.format = format;
        this.anchor = anchor;
        this.options = options;
    }

    public final ViewGroup getContainer() {
        WeakReference<ViewGroup> ref = containerRef;
        return ref == null ? null : ref.get();
    }

    public final boolean isRefresh() {
        return direct;
    }

    public final boolean isDirect() {
        return direct;
    }

    public final boolean isEnabledFlag() {
        return direct;
    }

    public final boolean isLoaded() {
        return direct;
    }

    /** A new load starts: the reload flags are cleared. */
    public final void refresh() {
        refreshing = false;
        reload = false;
    }

    /** Drops the container once the banner is unbound. */
    public final void release() {
        containerRef = null;
    }

    @Override
    public AdUnit getUnit() {
        return unit;
    }
}
