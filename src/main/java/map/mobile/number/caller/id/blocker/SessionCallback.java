package map.mobile.number.caller.id.blocker;

/**
 * A collector's slot in a shared flow: taken by tryEnter, given back by allocateSlot, which returns
 * the continuations to resume (kotlinx's AbstractSharedFlowSlot).
 */
public abstract class SessionCallback {
    public abstract boolean tryEnter(AbstractSlotPool pool);

    public abstract Continuation2[] allocateSlot(AbstractSlotPool pool);
}
