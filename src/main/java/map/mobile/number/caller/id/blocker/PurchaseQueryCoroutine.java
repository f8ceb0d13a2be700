/*
 * A two-argument suspend lambda that reads the billing manager's current support level and returns
 * it boxed as an Integer. create and invoke pass kind on to each fresh copy, but both kinds run
 * the same body. invoke ignores the scope argument, builds a fresh instance for the given
 * continuation and runs it at once with Unit.
 */
package map.mobile.number.caller.id.blocker;

import com.android.billingclient.api.Purchase;

public final class PurchaseQueryCoroutine extends SuspendLambdaBase implements BinaryOperation {
    public final int kind;
    public final BillingManager repository;
    public final Purchase purchase;

    public PurchaseQueryCoroutine(Purchase purchase, BillingManager billingManager, Continuation2 continuation2, int i) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, continuation2);
        this.kind = i;
        this.repository = billingManager;
        this.purchase = purchase;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        switch (kind) {
            case 0:
                BillingManager billingManager = this.repository;
                return new PurchaseQueryCoroutine(this.purchase, billingManager, continuation2, 0);
            default:
                BillingManager billingManager2 = this.repository;
                return new PurchaseQueryCoroutine(this.purchase, billingManager2, continuation2, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        CoroutineScoped coroutineScoped = (CoroutineScoped) obj;
        Continuation2 continuation2 = (Continuation2) obj2;
        switch (i) {
            case 0:
                BillingManager billingManager = this.repository;
                return new PurchaseQueryCoroutine(this.purchase, billingManager, continuation2, 0).invokeSuspend(Unit.INSTANCE);
            default:
                BillingManager billingManager2 = this.repository;
                return new PurchaseQueryCoroutine(this.purchase, billingManager2, continuation2, 1).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        BillingManager billingManager = this.repository;
        switch (this.kind) {
            case 0:
                                // A failed result from the previous step is thrown here before the
                                // level is read. The body makes no suspending call, so it always
                                // completes in one invocation.
                                CoroutineResults.throwOnFailure(obj);
                return new Integer(billingManager.billingState.getSupportLevel());
            default:
                                CoroutineResults.throwOnFailure(obj);
                return new Integer(billingManager.billingState.getSupportLevel());
        }
    }
}
