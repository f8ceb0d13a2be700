package map.mobile.number.caller.id.blocker;

/**
 * The default ad session module, used on every device but the one maker that gets AdSettings.
 */
public final class AppContext extends AdSettings {
    public static final AppContext instance = new AppContext();
    /** The module the ad managers read their configuration from. */
    public static BaseAppModule module = instance;

    /** The native ad configuration. */
    public ResetCache getAdConfig() {
        return getComponent().getCache();
    }

    public boolean isTestMode() {
        return getComponent().isTestMode();
    }
}
