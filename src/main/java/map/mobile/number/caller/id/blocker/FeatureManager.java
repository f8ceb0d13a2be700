package map.mobile.number.caller.id.blocker;

/** Holds an optional feature's settings once they are loaded; AppConfig.isFeatureEnabled reads them. */
public final class FeatureManager {
    public static final String notInitializedMessage = "Feature settings are read before they were loaded.";
    public volatile boolean initialized;
    public volatile boolean closed;
    public volatile FeatureSettings settings;

    /** Takes the loaded settings. */
    public final void initialize(FeatureSettings settings) {
        this.settings = settings;
        this.initialized = true;
    }
}
