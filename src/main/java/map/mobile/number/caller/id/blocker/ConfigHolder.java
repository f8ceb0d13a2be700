package map.mobile.number.caller.id.blocker;

public final class ConfigHolder {
    public final bI source;

    public ConfigHolder(bI source) {
        this.source = source;
    }
}
