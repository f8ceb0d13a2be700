package map.mobile.number.caller.id.blocker;

import map.ly.mobile.number.caller.id.blocker.module.LocatorApp;

/**
 * Runs once the remote config is ready or failed: reads the module's rollout score from it and
 * compares it with the install's stored threshold (LocatorScoreTask).
 */
public final class ConfigReadyTask implements ConfigCallback {
    public final BaseAppModule module;
    public final LocatorApp app;
    public final String scoreKey;
    public final String thresholdKey;
    public final boolean thresholdEnabled;
    public final boolean requireMinimum;

    public ConfigReadyTask(BaseAppModule module, LocatorApp app, String scoreKey, String thresholdKey,
                           boolean thresholdEnabled, boolean requireMinimum) {
        this.module = module;
        this.app = app;
        this.scoreKey = scoreKey;
        this.thresholdKey = thresholdKey;
        this.thresholdEnabled = thresholdEnabled;
        this.requireMinimum = requireMinimum;
    }

    @Override
    public void execute() {
        new LocatorScoreTask(this, app, scoreKey, thresholdKey, thresholdEnabled, requireMinimum).run();
    }

    /** Without a fetched config the score comes from the defaults. */
    @Override
    public void executeFallback() {
        execute();
    }
}
