/*
 * Continuation state for a suspending DataSource.fetch call, holding the resumed result and a
 * label for its state machine.
 */
package map.mobile.number.caller.id.blocker;

public final class CoroutineResumer extends ContinuationBase {
    public final DataSource owner;
    public Object result;
    public int label;

    public CoroutineResumer(DataSource dataSource, ContinuationBase completion) {
        super(completion);
        this.owner = dataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering fetch, which can use it to tell a resumed
        // call from a first one.
        this.label |= Integer.MIN_VALUE;

        Object obj2 = DataSource.fetch(this.owner, this);

        // A suspended marker is passed up unwrapped; any other value is wrapped in ResultValue.
        if (obj2 == SuspendMarker2.COROUTINE_SUSPENDED) return obj2;

        return new ResultValue(obj2);
    }
}
