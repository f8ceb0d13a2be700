package map.mobile.number.caller.id.blocker;

/**
 * Who reports an ad session's impressions or media events (Open Measurement's Owner): the app, the page's script, or nobody.
 */
public enum ResultMode {
    NATIVE("native"),
    JAVASCRIPT("javascript"),
    NONE("none");

    public final String label;

    ResultMode(String label) {
        this.label = label;
    }

    @Override
    public final String toString() {
        return this.label;
    }
}
