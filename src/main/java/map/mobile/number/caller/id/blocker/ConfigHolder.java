package map.mobile.number.caller.id.blocker;

import map.ly.mobile.number.caller.id.blocker.module.LocatorApp;

/** Global metrics of a transport log request (its storage metrics); for the billing tasks, the app whose prefs keep product records. */
public final class ConfigHolder {
    public final LongRange storageMetrics;
    public LocatorApp app;

    public ConfigHolder(LongRange storageMetrics) {
        this.storageMetrics = storageMetrics;
    }
}
