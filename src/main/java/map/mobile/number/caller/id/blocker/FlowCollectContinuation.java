/*
 * Resumes a collect on flow. invokeSuspend stores the resume value and sets the sign bit of result
 * while keeping its lower bits. It then calls flow.collect again with a null collector and itself,
 * and always returns COROUTINE_SUSPENDED.
 */
package map.mobile.number.caller.id.blocker;

public final class FlowCollectContinuation extends ContinuationBase {

    public int result;
    public Object value;
    public final MultiRoleHelper flow;

    public FlowCollectContinuation(MultiRoleHelper flow, Continuation2 completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.result |= Integer.MIN_VALUE;
        this.flow.collect((kotlinx.coroutines.flow.FlowCollector<Object>) null, this);
        return SuspendMarker.COROUTINE_SUSPENDED;
    }
}
