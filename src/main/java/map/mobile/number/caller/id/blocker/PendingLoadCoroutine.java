/*
 * A two-argument suspend lambda whose only work is one call to BillingManager.fetchProducts, with
 * itself as that call's continuation.
 */
package map.mobile.number.caller.id.blocker;

/** Launched when the client is found connected: reads the owned purchases (BillingManager.fetchProducts). */
public final class PendingLoadCoroutine extends SuspendLambdaBase implements BinaryOperation {
    public final BillingManager manager;
    public int label;

    public PendingLoadCoroutine(BillingManager manager, Continuation2 completion) {
        super(2, completion);
        this.manager = manager;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        return new PendingLoadCoroutine(manager, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke builds a fresh instance through create, so every launch starts with its own
        // label of 0.
        return ((PendingLoadCoroutine) create(scope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure handed in on resume before any state is read.
        ResultKt.throwOnFailure(result);
        // A label of 1 means this is the resume after fetchProducts suspended, so the body just
        // completes with Unit.
        if (this.label != 0) {
            return Unit.INSTANCE;
        }
        this.label = 1;
        result = manager.fetchProducts(this);
        // A suspended marker is passed up so the caller waits; any other result is dropped and
        // Unit returned.
        return result == Suspended.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
