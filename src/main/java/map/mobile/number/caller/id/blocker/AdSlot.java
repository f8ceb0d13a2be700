package map.mobile.number.caller.id.blocker;

/**
 * One ad slot of a configuration: its unit, format, request options and whether it reloads; a
 * native slot also names the layout its ad is drawn with and the container (a view or a layout id).
 * As a session of the ad configuration it is what AdViewManager.requestAd loads.
 */
public final class AdSlot extends BaseSession implements ValueSupplier2 {
    public final AdUnit unit;
    public final AdFormat format;
    public final RequestOptions options;
    public final boolean refreshing;
    public int layoutId;
    public Object container;

    public AdSlot(AdUnit unit, AdFormat format, RequestOptions options, boolean refreshing) {
        this.unit = unit;
        this.connection = unit;
        this.format = format;
        this.options = options;
        this.refreshing = refreshing;
    }

    /** A slot with no unit or format cannot be loaded. */
    public final boolean isInvalid() {
        return unit == null || format == null;
    }

    public final AdFormat getFormat() {
        return format;
    }

    public final int getLayoutId() {
        return layoutId;
    }

    public final Object getContainer() {
        return container;
    }
}
