package map.mobile.number.caller.id.blocker;

/** Settings of the in-app update flow, gathered at startup and handed to its ControllerCenter. */
public final class ConfigBuilder {
    public final int kind;
    public String label;
    public AdFormat format;
    public AdManager adManager;
    public SerializersModule serializers;
    public AnalyticsLogger logger;
    /** The update flow's debug switch, when one is given; the update dialog turns it back on when it closes. */
    public DebugTracker debugTracker;

    public ConfigBuilder(int kind) {
        this.kind = kind;
    }
}
