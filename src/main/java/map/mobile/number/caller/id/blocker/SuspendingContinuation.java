/*
 * Continuation state for FlowUtils.single. invokeSuspend stores the resumed value, sets the sign
 * bit of label, and calls FlowUtils.single again with itself.
 */
package map.mobile.number.caller.id.blocker;

public final class SuspendingContinuation extends ContinuationBase {
    public kotlin.jvm.internal.Ref.ObjectRef parent;
    public Object state;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.state = obj;
        this.label |= Integer.MIN_VALUE;
        return FlowUtils.single(null, this);
    }

    public SuspendingContinuation(Continuation2 continuation2) {
        super(continuation2);
    }
}
