/*
 * Continuation for a suspended FlowUtils.lastOrNull call: invokeSuspend stores the resumed result,
 * sets the sign bit of label, and calls lastOrNull again with this object.
 */
package map.mobile.number.caller.id.blocker;

public final class SuspendStateMachine extends ContinuationBase {
    public kotlinx.coroutines.flow.Flow delegate;
    public kotlin.jvm.internal.Ref.ObjectRef owner;
    public Object result;
    public int label;

    @Override
    public Object invokeSuspend(Object newResult) {
        this.result = newResult;
        this.label |= Integer.MIN_VALUE;
        return FlowUtils.lastOrNull(null, this);
    }

    public SuspendStateMachine(Continuation2 continuation) {
        super(continuation);
    }
}
