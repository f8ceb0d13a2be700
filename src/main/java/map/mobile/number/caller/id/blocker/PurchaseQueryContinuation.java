/*
 * Holds state for BillingManager.querySubPurchases. invokeSuspend stores the value it is resumed
 * with, sets the top bit of label and calls querySubPurchases again with this object. The
 * purchase, list and iterator fields are public and are neither read nor written by this class.
 */
package map.mobile.number.caller.id.blocker;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResult;

import java.util.Iterator;
import java.util.List;

public final class PurchaseQueryContinuation extends ContinuationBase {

    public boolean verified;

    public List pending;

    public List acknowledged;

    public PurchasesResult purchasesResult;

    public Purchase purchase;

    public Iterator iterator;

    public int flags;

    public Object result;

    public int label;

    public final BillingManager repository;

    public PurchaseQueryContinuation(BillingManager repository, ContinuationBase completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return repository.querySubPurchases(this);
    }
}
