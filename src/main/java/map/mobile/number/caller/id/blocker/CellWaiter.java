package map.mobile.number.caller.id.blocker;

/** A sender or receiver suspended in a channel slot (kotlinx's Waiter). */
public interface CellWaiter {
}
