package map.mobile.number.caller.id.blocker;

/**
 * A suspend lambda: a continuation that also is a function of the given arity.
 */
public abstract class SuspendLambda extends SuspendLambdaBase {
    public SuspendLambda(int arity, Continuation2 completion) {
        super(arity, completion);
    }
}
