package map.mobile.number.caller.id.blocker;

public final class TimeoutConfig extends BaseStoreConfig {
  public TimeoutConfig() {
    // Fixed at 3,000,000 in whatever unit BaseStoreConfig uses for timeout.
    this.timeout = 3000000L;
  }
}
