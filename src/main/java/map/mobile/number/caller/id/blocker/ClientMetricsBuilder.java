package map.mobile.number.caller.id.blocker;

import java.util.List;

/** The parts of a client metrics report (SettingsBundle) as they are collected. */
public final class ClientMetricsBuilder {
    public TimeSpan window;
    public List items;
    public ConfigHolder metrics;
    public String label;
}
