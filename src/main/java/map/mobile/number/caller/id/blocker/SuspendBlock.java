package map.mobile.number.caller.id.blocker;

/**
 * Base of suspend blocks that take a receiver: a suspend lambda of the given arity.
 */
public abstract class SuspendBlock extends SuspendLambdaBase {
    public SuspendBlock(int arity, Continuation2 completion) {
        super(arity, completion);
    }
}
