package map.mobile.number.caller.id.blocker;

/**
 * Handles an event for an item holder with two int arguments and returns a boolean result.
 */
public interface ItemEventHandler {
    boolean onItemEvent(ItemHolder holder, int i2, int i3);
}
