package map.mobile.number.caller.id.blocker;

public final class TimeoutConfig extends BaseStoreConfig {
  public AdUnit adKey;
  /** Screens over which this slot's ad is not shown. */
  public final java.util.ArrayList<Class> excludedActivities = new java.util.ArrayList<>();

  public TimeoutConfig() {
    // Fixed at 3,000,000 ms, TimedTaskBase's timeout.
    this.timeoutMs = 3000000L;
  }
}
