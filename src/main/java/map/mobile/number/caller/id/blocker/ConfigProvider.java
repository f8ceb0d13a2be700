package map.mobile.number.caller.id.blocker;

/** Supplies a configuration value on demand. */
public interface ConfigProvider {
    Object get();
}
