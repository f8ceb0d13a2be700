/*
 * Coroutine body that runs one billing-store lookup. invoke copies the task onto the caller's
 * continuation and runs it. invokeSuspend passes the product id to StoreClient.findById, and that
 * result, the stored product or null, is the task's result.
 */
package map.mobile.number.caller.id.blocker;

/** Kind 1: reads the stored product of a product id from the billing store (run on the IO dispatcher). */
public final class StoreTask extends SuspendLambdaBase implements BinaryOperation {
    public final StoreClient store;
    public final String productId;
    public final int kind;

    public StoreTask(StoreClient store, String productId, Continuation2 completion, int kind) {
        super(2, completion);
        this.store = store;
        this.productId = productId;
        this.kind = kind;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        return new StoreTask(store, productId, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((StoreTask) create(scope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume value is rethrown before the store is read.
        ResultKt.throwOnFailure(result);
        return store.findById(productId, this);
    }
}
