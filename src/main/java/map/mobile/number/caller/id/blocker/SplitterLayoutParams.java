package map.mobile.number.caller.id.blocker;

/** Where the add-blocked-number popup sits: horizontal bias, end margin and bottom margin in pixels. */
public final class SplitterLayoutParams {
    public final float horizontalBias;
    public final int marginEnd;
    public final int marginBottom;

    public SplitterLayoutParams(float horizontalBias, int marginEnd, int marginBottom) {
        this.horizontalBias = horizontalBias;
        this.marginEnd = marginEnd;
        this.marginBottom = marginBottom;
    }
}
