package map.mobile.number.caller.id.blocker;

import java.util.concurrent.atomic.AtomicReference;

/**
 * tryEnter succeeds only while started is null and then marks it taken. allocateSlot clears it
 * again for the next entry.
 */
public final class SingleEntryGuard extends SessionCallback {
    public final AtomicReference started = new AtomicReference(null);

    @Override
    public final Continuation2[] allocateSlot(AbstractSlotPool abstractSlotPool) {
        EventFlow flow = (EventFlow) abstractSlotPool;
        this.started.set(null);
        return AppUtils2.EMPTY_CONTINUATIONS;
    }

    @Override
    public final boolean tryEnter(AbstractSlotPool abstractSlotPool) {
        EventFlow flow = (EventFlow) abstractSlotPool;
        if (this.started.get() != null) {
            return false;
        }
        this.started.set(AppUtils5.noToken);
        return true;
    }
}
