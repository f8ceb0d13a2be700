package map.mobile.number.caller.id.blocker;

/** A waiter stored in a slot while the channel's buffer expands over it (kotlinx's WaiterEB). */
public final class ExpandBufferWaiter {
    public final CellWaiter waiter;

    public ExpandBufferWaiter(CellWaiter waiter) {
        this.waiter = waiter;
    }
}
