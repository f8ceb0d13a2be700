package map.mobile.number.caller.id.blocker;

import map.ly.mobile.number.caller.id.blocker.module.LocatorApp;

/**
 * The ad session module: it holds the app and the ad configuration LocatorApp hands it at start-up
 * and serves them to AdManager. One of the two session factories LocatorApp chooses between.
 */
public class AdSettings extends BaseAppModule {
    public static final AdSettings instance = new AdSettings();
    /** The session in use; set when a module is initialized. */
    public static AdSettings current = instance;
    public String label = "";
    public AdConfig3 listener;
    public PermissionLauncher dataSource;
    public AdTracker tracker;
    public AdState state;
    public AdConfig2 config;

    /** Takes the app and the configuration, and installs this module as the one AdManager serves. */
    @Override
    public void initialize(LocatorApp app, AdInfo info) {
        this.app = app;
        this.component = info;
        this.initialized.set(true);
        current = this;
        AdManager.defaultInstance.target = this;
    }

    @Override
    public PermissionLauncher getDataSource() {
        return dataSource;
    }

    @Override
    public AdConfig2 getConfig() {
        return config;
    }

    @Override
    public AdTracker getTracker() {
        return tracker;
    }

    @Override
    public AdState getState() {
        return state;
    }

    @Override
    public AdConfig3 getListener() {
        return listener;
    }

    @Override
    public int getSize() {
        return 1;
    }

    @Override
    public AdSessionFactory withRequest(zk request) {
        return this;
    }

    @Override
    public AdSessionFactory withOptions(PrefsKeys options, AdInfo loadOptions) {
        initialize((LocatorApp) options, loadOptions);
        return this;
    }
}
