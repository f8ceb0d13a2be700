/*
 * Holds the state of a suspended BillingManager2.fetchPurchases call across its suspension points.
 * The collections, iterators, indices, key and items fields keep the loop state that the call
 * needs when it resumes. invokeSuspend records the resumed value and re-enters fetchPurchases with
 * this object as its continuation.
 */
package map.mobile.number.caller.id.blocker;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class CollectionContinuation extends ContinuationBase {
    public int count;
    public Collection firstCollection;
    public Iterator firstIterator;
    public int innerIndex;
    public String key;
    public int label;
    public List items;
    public int outerIndex;
    public final BillingManager2 owner;
    public Object result;
    public Collection secondCollection;
    public Iterator secondIterator;

    public CollectionContinuation(BillingManager2 billingManager2, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = billingManager2;
    }

    @Override // map.mobile.number.caller.id.blocker.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering. In the usual Kotlin coroutine pattern,
        // this marks the call as a resumption rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchPurchases(null, null, this);
    }
}
