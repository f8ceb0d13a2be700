package map.mobile.number.caller.id.blocker;

import java.util.concurrent.atomic.AtomicReference;

/**
 * allocate succeeds only while started is null and then marks it taken. free clears it
 * again for the next entry.
 */
public final class SingleEntryGuard extends SessionCallback {
    public final AtomicReference started = new AtomicReference(null);

    @Override
    public final kotlin.coroutines.Continuation[] free(AbstractSlotPool abstractSlotPool) {
        EventFlow flow = (EventFlow) abstractSlotPool;
        this.started.set(null);
        return AppUtils2.EMPTY_CONTINUATIONS;
    }

    @Override
    public final boolean allocate(AbstractSlotPool abstractSlotPool) {
        EventFlow flow = (EventFlow) abstractSlotPool;
        if (this.started.get() != null) {
            return false;
        }
        this.started.set(AppUtils5.noToken);
        return true;
    }
}
