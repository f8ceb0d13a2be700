/*
 * Runs as a resumable step that calls two suspending queries on the manager in turn. The label
 * field records how far it got, so a resume skips the calls already made. It ends by merging both
 * lists into one new list, with the in-app purchases first.
 */
package map.mobile.number.caller.id.blocker;

import java.util.ArrayList;
import java.util.List;

/** Reads the owned purchases once the client is ready: the in-app ones, then the subscriptions, as one list. */
public final class ProductQueryBlock extends SuspendLambdaBase implements ActionFunction {
    public final BillingManager manager;
    public List inApp;
    public int label;

    public ProductQueryBlock(BillingManager manager, Continuation2 completion) {
        super(1, completion);
        this.manager = manager;
    }

    @Override
    public final Continuation2 create(Continuation2 completion) {
        return new ProductQueryBlock(manager, completion);
    }

    @Override
    public final Object invoke(Object continuation) {
        // Starts a fresh copy bound to the given continuation, so the label state of this instance
        // is not reused.
        return ((ProductQueryBlock) create((Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = Suspended.COROUTINE_SUSPENDED;
        // Rethrows a failure that a resume passes in, before any label is read.
        ResultKt.throwOnFailure(result);
        if (this.label == 0) {
            // Set before the call, so that a resume with the in-app list falls through to the
            // label 1 block.
            this.label = 1;
            result = manager.queryPurchases(this);
            if (result == suspended) {
                return suspended;
            }
        }
        if (this.label == 1) {
            // Kept in a field because result is overwritten by the subscription query.
            this.inApp = (List) result;
            this.label = 2;
            result = manager.querySubPurchases(this);
            if (result == suspended) {
                return suspended;
            }
        }
        // At this point result holds the subscriptions. A null list from either query is skipped,
        // so two nulls give an empty list.
        ArrayList all = new ArrayList<>();
        if (this.inApp != null) {
            all.addAll(this.inApp);
        }
        if (result != null) {
            all.addAll((List) result);
        }
        return all;
    }
}
