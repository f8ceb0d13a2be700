package map.mobile.number.caller.id.blocker;

/** A screen's settings for its referral (house) ads; where a screen gives none the component's repository settings apply. */
public final class AdParams {
    public String strategy;
    public String sortKey;
    public String fallbackKey;
    /** Rotation interval (ms); 0 or less uses the configured one. */
    public long cacheTime;
    public boolean enableLocal;
    public int maxDays;
    public int maxCount;
    public String utmFormat;
    public boolean enabled;
    public boolean recordEnabled;
}
