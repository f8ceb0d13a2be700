package map.mobile.number.caller.id.blocker;

/**
 * The ad SDK's start-up configuration: LocatorApp fills it and hands its values to the session factory.
 */
public final class AdConfig3 {
    /** 0: the session takes a MediaDataHolder; any other kind a PlaybackState. */
    public final int kind;
    public String name = RemoteConfigFetcher.defaultName;
    public long timeout = 6000;
    public BidConfig bidConfig;
    public TimeoutConfig timeoutConfig;
    public BannerConfig bannerConfig;
    public BannerConfig secondaryBannerConfig;
    public FullScreenConfig fullScreenConfig;
    public InterstitialConfig interstitialConfig;
    public AdSettings responseCache;
    public ResetCache resetCache;
    public int requestTimeout = -1;
    public int retryDelay = 1000;
    public String primaryTag = RemoteConfigFetcher.defaultPrimaryTag;
    public String secondaryTag = RemoteConfigFetcher.defaultSecondaryTag;
    public float scale = 1.0f;
    public String extraOption;
    public String additionalOption;
    public BitmapTarget bitmapTarget;
    public boolean enabled;

    public AdConfig3(int kind) {
        this.kind = kind;
    }
}
