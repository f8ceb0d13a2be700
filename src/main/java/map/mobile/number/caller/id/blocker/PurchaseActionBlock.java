/*
 * Runs one store call on a purchase as a resumable step, choosing acknowledge or consume by kind.
 * The label field lets a resume skip straight to reading the result. Both paths reduce their
 * answer to a BillingResult and compare its response code, so the step yields a Boolean.
 */
package map.mobile.number.caller.id.blocker;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClientKotlinKt;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResult;
import com.android.billingclient.api.Purchase;

/** Kind 0 acknowledges a purchase, kind 1 consumes it; the result is whether the store answered OK. */
public final class PurchaseActionBlock extends SuspendLambdaBase implements BinaryOperation {
    public final Purchase purchase;
    public final BillingManager manager;
    public final int kind;
    public int label;

    public PurchaseActionBlock(Purchase purchase, BillingManager manager, Continuation2 completion, int kind) {
        super(2, completion);
        this.purchase = purchase;
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        // The value argument is ignored; the copy keeps the same purchase, manager and kind.
        return new PurchaseActionBlock(purchase, manager, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PurchaseActionBlock) create(scope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (this.label == 0) {
            // An already acknowledged purchase answers true at once, without a store call.
            // Consuming (kind 1) has no such early return.
            if (kind == 0 && purchase.isAcknowledged()) {
                return Boolean.TRUE;
            }
            // Set before the request, so a resume with the store's answer goes straight to reading
            // the result.
            this.label = 1;
            if (kind == 0) {
                AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                result = BillingClientKotlinKt.acknowledgePurchase(manager.billingClient, params, this);
            } else {
                ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                result = BillingClientKotlinKt.consumePurchase(manager.billingClient, params, this);
            }
            if (result == Suspended.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        BillingResult billingResult = kind == 0 ? (BillingResult) result : ((ConsumeResult) result).getBillingResult();
        // Response code 0 is the billing library's OK code; any other code, such as a network or
        // item error, gives false.
        return billingResult.getResponseCode() == 0;
    }
}
