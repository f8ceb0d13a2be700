package map.mobile.number.caller.id.blocker;

/**
 * A click action with the time of its last accepted click, so ViewClickListener2 can drop taps
 * that come too soon after it.
 */
public final class ThrottledClickAction {
    public final Supplier2 action;
    public long lastClickTime;

    public ThrottledClickAction(Supplier2 action) {
        this.action = action;
    }
}
