package map.mobile.number.caller.id.blocker;

/** Settings of the in-app update flow, gathered at startup and handed to its ControllerCenter. */
public final class ConfigBuilder {
    public final int kind;
    public String label;
    public AdFormat format;
    public AdManager adManager;
    public SerializersModule serializers;
    public AnalyticsLogger logger;

    public ConfigBuilder(int kind) {
        this.kind = kind;
    }
}
