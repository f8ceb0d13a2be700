package map.mobile.number.caller.id.blocker;

/**
 * Base of compiled suspend state machines (see ContinuationBase), under its short name.
 */
public abstract class j5 extends ContinuationBase {
    public j5(Continuation2 completion) {
        super(completion);
    }
}
