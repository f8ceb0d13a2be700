package map.mobile.number.caller.id.blocker;

/**
 * A collector's slot in a shared flow (kotlinx's AbstractSharedFlowSlot): allocate takes it for a
 * collector, free gives it back and returns the continuations to resume.
 */
public abstract class SessionCallback {
    public abstract boolean allocate(AbstractSlotPool pool);

    public abstract kotlin.coroutines.Continuation[] free(AbstractSlotPool pool);
}
