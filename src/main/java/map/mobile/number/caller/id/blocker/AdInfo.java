package map.mobile.number.caller.id.blocker;

/**
 * The ad configuration a session module holds (see BaseAppModule.getComponent): LocatorApp fills it
 * from AdConfig3 as a MediaDataHolder or a PlaybackState.
 */
public interface AdInfo {
    /** The configuration name; it keys the remote-config load timeout. */
    String getName();

    /** Prefix of the preference keys of the rollout draw. */
    default String getPackagePrefix() {
        return getName();
    }

    /** Remote-config key of the rollout rate. */
    String getConfigKey();

    /** Preference key of the stored start time. */
    String getStorageKey();

    float getRolloutRate();

    void setScore(float score);

    long getDefaultTime();

    void saveTime(long time);

    boolean isEnabled();

    boolean isRemoteEnabled();

    boolean isTestMode();

    BidConfig getBidConfig();

    TimeoutConfig getTimeoutConfig();

    BannerConfig getBannerConfig();

    InterstitialConfig getConfig();

    FullScreenConfig getFullScreenConfig();

    AdSettings getRepository();

    BitmapTarget getSession();

    /** Delay of a load that waits for the network, in ms. */
    int getRetryDelay();

    /** The native ad configuration. */
    ResetCache getCache();
}
