package map.mobile.number.caller.id.blocker;

public interface AdSessionFactory {
    PermissionLauncher getDataSource();

    AdConfig2 getConfig();

    AdTracker getTracker();

    AdState getState();

    AdConfig3 getListener();

    int getSize();

    AdSessionFactory withRequest(zk request);

    AdSessionFactory withOptions(PrefsKeys options, AdInfo loadOptions);
}
