/*
 * Coroutine body that writes one changed product into the billing manager's purchaseCache. On its
 * first run it calls storeSuspend. If storeSuspend suspends and this body is later resumed, it
 * just finishes.
 */
package map.mobile.number.caller.id.blocker;

/** Puts a refreshed product into the billing store once ProductRefresher found it changed. */
public final class RefreshAction extends SuspendLambdaBase implements BinaryOperation {
    public final BillingManager manager;
    public final ProductInfo product;
    public final String productKey;
    public int label;

    public RefreshAction(BillingManager manager, ProductInfo product, String productKey, Continuation2 completion) {
        super(2, completion);
        this.manager = manager;
        this.product = product;
        this.productKey = productKey;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        return new RefreshAction(manager, product, productKey, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RefreshAction) create(scope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // A null product stores nothing. A nonzero label means storeSuspend was already called, so
        // the resumed run ends without storing twice.
        if (product == null || label != 0) {
            return Unit.INSTANCE;
        }
        label = 1;
        // The suspension marker, if returned, is passed straight up to the caller.
        return manager.purchaseCache.storeSuspend(product, true, this);
    }
}
