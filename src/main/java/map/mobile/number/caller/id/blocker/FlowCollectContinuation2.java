/*
 * Continuation that resumes collection of sourceFlow. Each resume stores its input, sets the top
 * bit of stateFlags, calls collect again with itself as the continuation, and reports suspension.
 * The other fields are not touched here.
 */
package map.mobile.number.caller.id.blocker;

public final class FlowCollectContinuation2 extends ContinuationBase {
    public ResultHolder resultHolder;
    public SingleEntryGuard emitter;
    public Object savedValue;
    public int stateFlags;
    public kotlinx.coroutines.flow.FlowCollector savedState;
    public EventFlow collector;
    public final EventFlow sourceFlow;
    public Object resumeInput;

    @Override
    public final Object invokeSuspend(Object res) {
        this.resumeInput = res;
        this.stateFlags |= 0x80000000;
        this.sourceFlow.collect((FlowSink) null, (Continuation2<?>) this);
        return SuspendMarker2.COROUTINE_SUSPENDED;
    }

    public FlowCollectContinuation2(final EventFlow sourceFlow, final Continuation2 continuation) {
        super(continuation);
        this.sourceFlow = sourceFlow;
    }
}
