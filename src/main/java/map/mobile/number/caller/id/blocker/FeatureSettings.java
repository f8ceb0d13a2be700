package map.mobile.number.caller.id.blocker;

/** An optional feature's settings: its "enabled" flag (a delegated property) and two lists loaded lazily. */
public final class FeatureSettings {
    public static final PropertyReference[] properties = {new PropertyReference("enabled")};
    public final ValueDelegate enabledDelegate;
    public final LazyPair lazyLists;

    public FeatureSettings(ValueDelegate enabledDelegate, LazyPair lazyLists) {
        this.enabledDelegate = enabledDelegate;
        this.lazyLists = lazyLists;
    }
}
