package map.mobile.number.caller.id.blocker;

import map.ly.mobile.number.caller.id.blocker.module.LocatorApp;

public interface AdSessionFactory {
    PermissionLauncher getDataSource();

    AdLoader getConfig();

    AdTracker getTracker();

    AdState getState();

    AdConfig3 getListener();

    int getSize();

    AdSessionFactory withRequest(Object request);

    AdSessionFactory withOptions(PrefsKeys options, AdInfo loadOptions);

    /** Starts the session with the app and the ad configuration LocatorApp built. */
    void initialize(LocatorApp app, AdInfo info);
}
