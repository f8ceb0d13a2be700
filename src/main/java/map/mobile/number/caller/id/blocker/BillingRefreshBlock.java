package map.mobile.number.caller.id.blocker;

/**
 * Billing block launched by the manager: kind 0 re-reads the purchases (the purchase handler),
 * kind 1 tells the connection holder that billing is ready (after the connection completed).
 */
public final class BillingRefreshBlock extends SuspendBlock implements BinaryOperation {
    public final BillingManager2 owner;
    public final int kind;
    public int label;

    public BillingRefreshBlock(BillingManager2 owner, Continuation2 completion, int kind) {
        super(2, completion);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineResults.throwOnFailure(obj);
        if (this.kind == 1) {
            BillingCallbackHolder holder = this.owner.connectionHolder;
            if (holder != null) {
                holder.onBillingReady();
            }
            return Unit.INSTANCE;
        }
        if (this.label == 0) {
            BillingManager service = this.owner.billingService;
            if (service == null) {
                return Unit.INSTANCE;
            }
            this.label = 1;
            // A suspension resumes here with label 1 once the purchases have been read.
            if (service.queryPurchases(this) == SuspendMarker2.COROUTINE_SUSPENDED) {
                return SuspendMarker2.COROUTINE_SUSPENDED;
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new BillingRefreshBlock(this.owner, continuation2, this.kind);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BillingRefreshBlock) create(obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
