/*
 * Holds state for resuming a suspended emit. invokeSuspend stores the resumed result, sets the top
 * bit of label and re-enters flow.emit with null and itself.
 */
package map.mobile.number.caller.id.blocker;

public final class FlowEmitContinuation extends ContinuationBase {

    public Object result;

    public int label;

    public final kotlinx.coroutines.flow.FlowCollector flow;

    public FlowEmitContinuation(kotlinx.coroutines.flow.FlowCollector flow, Continuation2 completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
