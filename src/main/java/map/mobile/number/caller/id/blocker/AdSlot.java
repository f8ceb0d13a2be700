package map.mobile.number.caller.id.blocker;

/**
 * One ad slot of a configuration: its unit, format, request options and whether it reloads; a
 * native slot also names the layout its ad is drawn with and the container (a view or a layout id).
 */
public final class AdSlot {
    public final AdUnit unit;
    public final AdFormat format;
    public final RequestOptions options;
    public final boolean refreshing;
    public int layoutId;
    public Object container;

    public AdSlot(AdUnit unit, AdFormat format, RequestOptions options, boolean refreshing) {
        this.unit = unit;
        this.format = format;
        this.options = options;
        this.refreshing = refreshing;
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
