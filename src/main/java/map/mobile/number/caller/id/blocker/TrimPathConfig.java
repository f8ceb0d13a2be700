package map.mobile.number.caller.id.blocker;

/** A parsed trim-path item: its start, end and offset values, how it trims (priority), and whether it is on. */
public final class TrimPathConfig {
    public final boolean enabled;
    public final int priority;
    public final ValueCollection firstValue;
    public final ValueCollection secondValue;
    public final ValueCollection thirdValue;

    public TrimPathConfig(boolean enabled, int priority, ValueCollection firstValue, ValueCollection secondValue, ValueCollection thirdValue) {
        this.enabled = enabled;
        this.priority = priority;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }
}
