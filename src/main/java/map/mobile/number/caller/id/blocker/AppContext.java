package map.mobile.number.caller.id.blocker;

import map.ly.mobile.number.caller.id.blocker.module.LocatorApp;

/**
 * The default ad session module, used on every device but the one maker that gets AdSettings.
 */
public final class AppContext extends AdSettings {
    public static final AppContext instance = new AppContext();
    /** The module the ad managers read their configuration from. */
    public static BaseAppModule module = instance;
    /** The start-up callback waiting for initialize (MultiTaskRunnable kind 0). */
    public InitCallback pendingCallback;

    /**
     * Takes the configuration, then starts the module's start-up tasks: the rollout check (1) and
     * the stored-time restore, which waits for the remote config (2).
     */
    @Override
    public void initialize(LocatorApp app, AdInfo info) {
        super.initialize(app, info);
        LocatorApp.getExecutor().execute(new StartupTask2(this, app, 1));
        LocatorApp.getExecutor().execute(new StartupTask2(this, app, 2));
    }

    /** Starts the module, then tells the waiting callback whether it is set up. */
    public void initialize(LocatorApp app, AdInfo info, InitCallback callback) {
        initialize(app, info);
        pendingCallback = null;
        callback.onComplete(isInitialized());
    }

    /** The native ad configuration. */
    public ResetCache getAdConfig() {
        return getComponent().getCache();
    }

    public boolean isTestMode() {
        return getComponent().isTestMode();
    }
}
