/*
 * Handles a Google Play Billing purchases-updated callback as a resumable suspend routine.
 * invokeSuspend is a state machine: label records which of eleven suspension points to resume
 * from, and the L$ and I$ fields carry locals across each suspension. If AppStateChecker returns a
 * state other than -1 and isActive is false, each purchase goes straight to deliverPurchase with
 * no locking. Otherwise the manager's purchase mutex is taken, an error response is reported, and
 * a success response has its purchases resolved through callAwaitProductDetails. The resolved
 * purchases are then split by product type and handled one entry at a time: consumables are
 * consumed, then subscriptions and then in-app products are acknowledged, and errors raised while
 * processing under the lock unlock the mutex before they are rethrown.
 */
package map.mobile.number.caller.id.blocker;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Two-argument suspend lambda whose body is invokeSuspend; one instance holds the progress of one
 * run, and create supplies a fresh instance for each invocation.
 */
public final class PurchaseUpdateHandler extends SuspendLambdaBase implements BinaryOperation {
    /**
     * Holds the purchase mutex at every suspension from label 1 on, so each resume case can
     * restore the lock that its exit path must release.
     */
    public Mutex L$0;
    /**
     * Spill slot that holds the BillingResult at label 1 and the BillingManager at labels 2
     * through 11.
     */
    public Object L$1;
    /**
     * Spill slot that holds the manager at label 1 and the incoming purchase list at label 2; it
     * is set to null at every later suspension.
     */
    public Object L$2;
    /**
     * Holds the incoming purchase list at label 1 only; from label 2 on it is set to null because
     * the list moves to L$2.
     */
    public List L$3;
    /**
     * Holds the incoming-purchase iterator at label 3 and the subscription list at labels 4 and 5,
     * while the consumable loop still needs to hand that list on.
     */
    public Object L$4;
    /**
     * Holds the in-app list at labels 4 to 8, while consumables and subscriptions are still being
     * worked and the in-app group has not started.
     */
    public List L$5;
    /**
     * Holds the iterator of the type group being walked at labels 4 to 11, so a resume continues
     * from the same entry rather than restarting the group.
     */
    public Iterator L$6;
    /**
     * Holds the current entry when the resumed step still reads it (labels 4, 6, 7, 9 and 10); it
     * is set to null at labels 5, 8 and 11, where only a failure result follows.
     */
    public ContactState L$7;
    /**
     * Integer spill slots: I$0 is set to 0 before locking, and I$0, I$1 and I$2 are saved at each
     * suspension and restored by the matching resume case.
     */
    public int I$0;
    public int I$1;
    public int I$2;
    /**
     * Resume point: 0 on first entry, then set to a value from 1 to 11 just before each call that
     * may suspend; invokeSuspend switches on it.
     */
    public int label;
    /**
     * Inputs captured at construction; create copies them into each new instance so every run sees
     * the same manager, purchases and result.
     */
    public final BillingManager billingManager;
    public final List purchases;
    public final BillingResult billingResult;

    /**
     * The purchase list may be null, which the body checks before iterating; completion receives
     * the outcome once invokeSuspend finishes.
     */
    public PurchaseUpdateHandler(BillingManager billingManager, List purchases, BillingResult billingResult, Continuation2 completion) {
        super(2, completion);
        this.billingManager = billingManager;
        this.purchases = purchases;
        this.billingResult = billingResult;
    }

    /**
     * Ignores value and returns a new instance bound to the given completion, with label at 0, so
     * each start runs from the beginning.
     */
    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        return new PurchaseUpdateHandler(this.billingManager, this.purchases, this.billingResult, completion);
    }

    /**
     * Casts p1 to the scope and p2 to the continuation, builds a fresh instance through create and
     * runs it with Unit as the first result.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PurchaseUpdateHandler) create((CoroutineScoped) p1, (Continuation2) p2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Returns Unit when finished or COROUTINE_SUSPENDED when a called function suspends; on
     * resume, result carries that call's value or failure, and the labeled blocks below route
     * control between the phases and exits.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        // Any throwable escaping the body is rethrown unchanged through sneakyThrow.
        try {
            // Sentinel a called suspend function returns when it has suspended; each call's result
            // is compared with it to decide whether to return at once.
            Object suspended = Suspended.COROUTINE_SUSPENDED;
            // Read once on entry because label is overwritten before each new suspension; the
            // switch below uses this copy to pick the resume case.
            int state = this.label;
            // Stays null on the early unlocked return; from label 1 on it holds the purchase mutex
            // that the exit paths unlock.
            Mutex mutex = null;
            // Breaking out of this block unlocks the mutex and returns Unit; this is the normal
            // exit once the lock is held.
            unlockAndReturn: {
                Throwable error;
                // Breaking out of this block with error set unlocks the mutex and rethrows error.
                unlockAndThrow: {
                    // Breaking out of this block, reached when all three type groups are
                    // exhausted, leads to the final log and the unlocked return.
                    allProcessed: {
                        BillingManager manager = null;
                        // Breaking out of this block skips the incoming-purchase reports and goes
                        // straight to the empty-result notifications.
                        notifyNothingConsumed: {
                            int k;
                            int j = 0;
                            int i = 0;
                            Iterator purchaseIterator;
                            // Breaking out of this block starts or resumes the loop that reports
                            // each incoming purchase when the resolved list is empty.
                            reportRemaining: {
                                // Breaking out of this block with error set unlocks the mutex and
                                // rethrows; the consumable, subscription and in-app loops use it
                                // for failures raised inside their steps.
                                failedInLoop: {
                                    int jAfterReport = 0;
                                    Iterator inAppIterator = null;
                                    int iAfterSave = 0;
                                    ContactState savedInAppEntry = null;
                                    int jBeforeAck = 0;
                                    Iterator currentInAppIterator = null;
                                    ContactState inAppEntry = null;
                                    Object inAppAckResult = null;
                                    int inAppStep;
                                    // Breaking out of this block enters the in-app loop at step
                                    // inAppStep.
                                    inAppPhase: {
                                        Iterator subscriptionIterator;
                                        List inAppList = null;
                                        ContactState subscriptionEntry = null;
                                        Mutex subscriptionMutex = null;
                                        Mutex savedMutex = null;
                                        List savedInAppList = null;
                                        BillingManager subscriptionManager = null;
                                        Object subscriptionAckResult = null;
                                        int subscriptionStep;
                                        // Breaking out of this block enters the subscription loop
                                        // at step subscriptionStep.
                                        subscriptionPhase: {
                                            Iterator consumableIterator;
                                            List subscriptionList;
                                            ContactState consumableEntry = null;
                                            Object consumeResult = null;
                                            int consumableStep;
                                            // Breaking out of this block enters the consumable
                                            // loop at step consumableStep.
                                            consumablePhase: {
                                                List purchases;
                                                Object processed;
                                                // Breaking out of this block continues with
                                                // processed, the list returned by
                                                // callAwaitProductDetails.
                                                processedReady: {
                                                    BillingResult billingResult;
                                                    // Resume at the suspension point saved in label.
                                                    switch (state) {
                                                        // First entry: decide between the direct delivery
                                                        // path and the locked processing path.
                                                        case 0:
                                                            {
                                                                // Rethrows if the start was given a failure.
                                                                ResultKt.throwOnFailure(result);
                                                                manager = this.billingManager;
                                                                int appState = AppStateChecker.getState(manager.application);
                                                                billingResult = this.billingResult;
                                                                purchases = this.purchases;
                                                                // When getState does not return -1 and isActive
                                                                // reports false, purchases skip the lock, product
                                                                // lookup and type grouping entirely.
                                                                if (appState != -1 && !AppStateChecker.isActive(manager.application)) {
                                                                    // A null purchase list delivers nothing and still
                                                                    // returns Unit.
                                                                    if (purchases != null) {
                                                                        for (Purchase purchase : (List<Purchase>) purchases) {
                                                                            // The success flag is true only for response code 0,
                                                                            // which Play Billing defines as
                                                                            // BillingResponseCode.OK; the same flag goes with
                                                                            // every purchase in the list.
                                                                            BillingManager.getBillingState(manager).deliverPurchase(billingResult.getResponseCode() == 0, purchase);
                                                                        }
                                                                    }
                                                                    // Returns without ever locking, so this path needs
                                                                    // no unlock.
                                                                    return Unit.INSTANCE;
                                                                }
                                                                // Serializes purchase handling: this lock stays held
                                                                // through every later suspension and is released
                                                                // only at the exits below.
                                                                Mutex purchaseMutex = BillingManager.getPurchaseMutex(manager);
                                                                // Spill what the response check needs after the
                                                                // lock, so case 1 can restore it if lock suspends.
                                                                this.L$0 = purchaseMutex;
                                                                this.L$1 = billingResult;
                                                                this.L$2 = manager;
                                                                this.L$3 = purchases;
                                                                this.I$0 = 0;
                                                                this.label = 1;
                                                                // If the lock must wait, return now; the resume
                                                                // enters case 1.
                                                                if (purchaseMutex.lock(this) == suspended) {
                                                                    return suspended;
                                                                }
                                                                // Lock taken without suspending: fall through to the
                                                                // response check after the switch.
                                                                i = 0;
                                                                mutex = purchaseMutex;
                                                                break;
                                                            }
                                                        // Resumed after lock suspended: restore the locals
                                                        // saved at label 1 and continue to the response
                                                        // check.
                                                        case 1:
                                                            i = this.I$0;
                                                            purchases = this.L$3;
                                                            manager = (BillingManager) this.L$2;
                                                            billingResult = (BillingResult) this.L$1;
                                                            mutex = this.L$0;
                                                            ResultKt.throwOnFailure(result);
                                                            break;
                                                        // Resumed after callAwaitProductDetails suspended;
                                                        // its value becomes processed.
                                                        case 2:
                                                            j = this.I$1;
                                                            i = this.I$0;
                                                            purchases = (List) this.L$2;
                                                            manager = (BillingManager) this.L$1;
                                                            mutex = this.L$0;
                                                            // Any failure here happens under the lock, so it
                                                            // goes to the unlock-and-rethrow exit.
                                                            try {
                                                                ResultKt.throwOnFailure(result);
                                                                processed = result;
                                                                break processedReady;
                                                            } catch (Throwable caught) {
                                                                error = caught;
                                                                break unlockAndThrow;
                                                            }
                                                        // Resumed after a reportPurchase call in the
                                                        // empty-result loop; restores the saved iterator and
                                                        // re-enters that loop for the next incoming
                                                        // purchase.
                                                        case 3:
                                                            {
                                                                k = this.I$2;
                                                                j = this.I$1;
                                                                i = this.I$0;
                                                                purchaseIterator = (Iterator) this.L$4;
                                                                manager = (BillingManager) this.L$1;
                                                                mutex = this.L$0;
                                                                try {
                                                                    ResultKt.throwOnFailure(result);
                                                                    break reportRemaining;
                                                                } catch (Throwable caught) {
                                                                    error = caught;
                                                                    break unlockAndThrow;
                                                                }
                                                            }
                                                        // Resumed after consumePurchase suspended; restores
                                                        // the consumable iterator, the current entry and
                                                        // both later lists, and hands the Boolean result to
                                                        // consumable step 1.
                                                        case 4:
                                                            {
                                                                j = this.I$1;
                                                                i = this.I$0;
                                                                consumableEntry = this.L$7;
                                                                consumableIterator = this.L$6;
                                                                inAppList = this.L$5;
                                                                subscriptionList = (List) this.L$4;
                                                                manager = (BillingManager) this.L$1;
                                                                mutex = this.L$0;
                                                                try {
                                                                    ResultKt.throwOnFailure(result);
                                                                    consumeResult = result;
                                                                    consumableStep = 1;
                                                                    break consumablePhase;
                                                                } catch (Throwable caught) {
                                                                    error = caught;
                                                                    // A failure of the consume call unlocks and rethrows
                                                                    // through failedInLoop.
                                                                    break failedInLoop;
                                                                }
                                                            }
                                                        // Resumed after reportPurchase for an entry that
                                                        // failed to consume; step 2 then sends the failure
                                                        // result.
                                                        case 5:
                                                            {
                                                                j = this.I$1;
                                                                i = this.I$0;
                                                                consumableIterator = this.L$6;
                                                                inAppList = this.L$5;
                                                                subscriptionList = (List) this.L$4;
                                                                manager = (BillingManager) this.L$1;
                                                                mutex = this.L$0;
                                                                try {
                                                                    ResultKt.throwOnFailure(result);
                                                                    consumableStep = 2;
                                                                    break consumablePhase;
                                                                } catch (Throwable caught) {
                                                                    error = caught;
                                                                    break unlockAndThrow;
                                                                }
                                                            }
                                                        // Resumed after a subscription acknowledgement;
                                                        // restores into the variables step 2 reads
                                                        // (subscriptionManager, subscriptionMutex,
                                                        // savedInAppList) rather than the general ones.
                                                        case 6:
                                                            {
                                                                j = this.I$1;
                                                                i = this.I$0;
                                                                subscriptionEntry = this.L$7;
                                                                subscriptionIterator = this.L$6;
                                                                savedInAppList = this.L$5;
                                                                subscriptionManager = (BillingManager) this.L$1;
                                                                subscriptionMutex = this.L$0;
                                                                try {
                                                                    ResultKt.throwOnFailure(result);
                                                                    subscriptionAckResult = result;
                                                                    subscriptionStep = 2;
                                                                    break subscriptionPhase;
                                                                } catch (Throwable caught) {
                                                                    error = caught;
                                                                    // Unlocks the held mutex directly and rethrows,
                                                                    // since this point is outside the general unlock
                                                                    // exits.
                                                                    Mutex heldMutex = subscriptionMutex;
                                                                    ((MutexImpl) heldMutex).unlock(null);
                                                                    throw error;
                                                                }
                                                            }
                                                        // Resumed after emitting SUBS_ACTIVE; step 0 reads
                                                        // savedMutex, so the lock is copied there before
                                                        // entering it.
                                                        case 7:
                                                            {
                                                                j = this.I$1;
                                                                i = this.I$0;
                                                                subscriptionEntry = this.L$7;
                                                                subscriptionIterator = this.L$6;
                                                                inAppList = this.L$5;
                                                                manager = (BillingManager) this.L$1;
                                                                subscriptionMutex = this.L$0;
                                                                try {
                                                                    ResultKt.throwOnFailure(result);
                                                                    savedMutex = subscriptionMutex;
                                                                    subscriptionStep = 0;
                                                                    break subscriptionPhase;
                                                                } catch (Throwable caught) {
                                                                    error = caught;
                                                                    Mutex heldMutex = subscriptionMutex;
                                                                    ((MutexImpl) heldMutex).unlock(null);
                                                                    throw error;
                                                                }
                                                            }
                                                        // Resumed after reporting a subscription that was
                                                        // not acknowledged; step 3 then sends the failure
                                                        // result.
                                                        case 8:
                                                            {
                                                                j = this.I$1;
                                                                i = this.I$0;
                                                                subscriptionIterator = this.L$6;
                                                                inAppList = this.L$5;
                                                                manager = (BillingManager) this.L$1;
                                                                mutex = this.L$0;
                                                                try {
                                                                    ResultKt.throwOnFailure(result);
                                                                    subscriptionStep = 3;
                                                                    break subscriptionPhase;
                                                                } catch (Throwable caught) {
                                                                    error = caught;
                                                                    break unlockAndThrow;
                                                                }
                                                            }
                                                        // Resumed after an in-app acknowledgement; step 1
                                                        // reads jBeforeAck, inAppEntry and
                                                        // currentInAppIterator, so those are the names
                                                        // filled here.
                                                        case 9:
                                                            {
                                                                jBeforeAck = this.I$1;
                                                                i = this.I$0;
                                                                inAppEntry = this.L$7;
                                                                currentInAppIterator = this.L$6;
                                                                manager = (BillingManager) this.L$1;
                                                                mutex = this.L$0;
                                                                try {
                                                                    ResultKt.throwOnFailure(result);
                                                                    inAppAckResult = result;
                                                                    inAppStep = 1;
                                                                    break inAppPhase;
                                                                } catch (Throwable caught) {
                                                                    error = caught;
                                                                    break failedInLoop;
                                                                }
                                                            }
                                                        // Resumed after emitting INAPP_ACTIVE; step 2 reads
                                                        // savedInAppEntry, inAppIterator and iAfterSave.
                                                        case 10:
                                                            {
                                                                j = this.I$1;
                                                                iAfterSave = this.I$0;
                                                                savedInAppEntry = this.L$7;
                                                                inAppIterator = this.L$6;
                                                                manager = (BillingManager) this.L$1;
                                                                mutex = this.L$0;
                                                                try {
                                                                    ResultKt.throwOnFailure(result);
                                                                    inAppStep = 2;
                                                                    break inAppPhase;
                                                                } catch (Throwable caught) {
                                                                    error = caught;
                                                                    break failedInLoop;
                                                                }
                                                            }
                                                        // Resumed after reporting an in-app entry that was
                                                        // not acknowledged; the default step reads
                                                        // jAfterReport before fetching again.
                                                        case 11:
                                                            {
                                                                jAfterReport = this.I$1;
                                                                i = this.I$0;
                                                                inAppIterator = this.L$6;
                                                                manager = (BillingManager) this.L$1;
                                                                mutex = this.L$0;
                                                                try {
                                                                    ResultKt.throwOnFailure(result);
                                                                    inAppStep = 3;
                                                                    break inAppPhase;
                                                                } catch (Throwable caught) {
                                                                    error = caught;
                                                                    break unlockAndThrow;
                                                                }
                                                            }
                                                        // Any other label is not a valid resume point and
                                                        // raises IllegalStateException.
                                                        default:
                                                            throw new IllegalStateException(StringDecoder.decode(new byte[]{},
                                                                    new byte[]{}));
                                                    }
                                                    try {
                                                        // A non-zero response code means the update failed:
                                                        // log the response, sub-response and debug message,
                                                        // report the error to the billing state, then unlock
                                                        // and return without handling any purchase.
                                                        if (billingResult.getResponseCode() != 0) {
                                                            LogFactory.get().info("PurchasesUpdatedListener error responseCode = "
                                                                    + billingResult.getResponseCode() + ", subResponseCode = "
                                                                    + billingResult.getOnPurchasesUpdatedSubResponseCode()
                                                                    + ", msg = " + billingResult.getDebugMessage());
                                                            BillingManager.getBillingState(manager).onBillingError(billingResult,
                                                                    StringDecoder.decode(new byte[]{},
                                                                    new byte[]{}));
                                                            break unlockAndReturn;
                                                        }
                                                        LogFactory.get().info(StringDecoder.decode(new byte[]{},
                                                                new byte[]{}));
                                                        BillingManager.getBillingState(manager).logNoContext();
                                                        // Spill for label 2; L$3 is cleared because the
                                                        // purchase list now sits in L$2.
                                                        this.L$0 = mutex;
                                                        this.L$1 = manager;
                                                        this.L$2 = purchases;
                                                        this.L$3 = null;
                                                        this.I$0 = i;
                                                        this.I$1 = 0;
                                                        this.label = 2;
                                                        // Resolves the incoming purchases; the result is
                                                        // read as a list of Purchase objects and decides
                                                        // every path below.
                                                        processed = BillingManager.callAwaitProductDetails(manager, purchases, this);
                                                        if (processed == suspended) {
                                                            return suspended;
                                                        }
                                                        j = 0;
                                                    } catch (Throwable caught) {
                                                        error = caught;
                                                        break unlockAndThrow;
                                                    }
                                                }
                                                try {
                                                    List processedPurchases = (List) processed;
                                                    // Empty result: nothing is consumed or acknowledged.
                                                    // With a non-null incoming list each purchase is
                                                    // reported first; with a null list the reports are
                                                    // skipped. For example, two incoming purchases that
                                                    // resolve to an empty list give two reports and then
                                                    // one failure result.
                                                    if (processedPurchases.isEmpty()) {
                                                        LogFactory.get().debug(StringDecoder.decode(new byte[]{},
                                                                new byte[]{}));
                                                        if (purchases != null) {
                                                            purchaseIterator = purchases.iterator();
                                                            k = 0;
                                                            break reportRemaining;
                                                        }
                                                        break notifyNothingConsumed;
                                                    }
                                                    // Group purchased products by product type.
                                                    ArrayList consumables = new ArrayList<>();
                                                    ArrayList subscriptions = new ArrayList<>();
                                                    subscriptionList = subscriptions;
                                                    ArrayList inApps = new ArrayList<>();
                                                    inAppList = inApps;
                                                    for (Purchase purchase : (List<Purchase>) processedPurchases) {
                                                        // One entry is made per matching product ID, so a
                                                        // purchase carrying two listed product IDs yields
                                                        // two entries, each handled on its own.
                                                        for (String productId : purchase.getProducts()) {
                                                            // Checks run in-app, then subscription, then
                                                            // consumable, and the first match wins: an ID listed
                                                            // as both in-app and subscription goes only to
                                                            // in-app. An ID in none of the lists gets no entry
                                                            // and is not handled further.
                                                            if (((ArrayList) BillingManager.getBillingState(manager).getInAppProducts()).contains(productId)) {
                                                                inApps.add(new ContactState(productId, purchase));
                                                                continue;
                                                            }
                                                            if (BillingManager.getBillingState(manager).getSubscriptionProducts().contains(productId)) {
                                                                subscriptions.add(new ContactState(productId, purchase));
                                                                continue;
                                                            }
                                                            if (BillingManager.getBillingState(manager).getConsumableProducts().contains(productId)) {
                                                                consumables.add(new ContactState(productId, purchase));
                                                            }
                                                        }
                                                    }
                                                    // Groups are handled strictly in order: all
                                                    // consumables, then all subscriptions, then all
                                                    // in-app entries.
                                                    consumableIterator = consumables.iterator();
                                                    consumableStep = 0;
                                                } catch (Throwable caught) {
                                                    error = caught;
                                                    break unlockAndThrow;
                                                }
                                            }
                                            // Consumable loop: step 0 fetches an entry and
                                            // consumes it, step 1 acts on the result, the default
                                            // step sends a failure result. For entries A and B
                                            // where only A consumes: step 0 A, step 1 success,
                                            // step 0 B, step 1 reports B, default failure, step 0
                                            // finds none and starts subscriptions.
                                            consumableLoop: while (true) {
                                                switch (consumableStep) {
                                                    case 0:
                                                        try {
                                                            if (consumableIterator.hasNext()) {
                                                                consumableEntry = (ContactState) consumableIterator.next();
                                                                LogFactory.get().debug(StringDecoder.decode(new byte[]{},
                                                                        new byte[]{}));
                                                                Purchase purchase = (Purchase) consumableEntry.getPurchase();
                                                                // Spill everything later steps need, including the
                                                                // subscription and in-app lists that are not yet in
                                                                // use, before consumePurchase may suspend at label
                                                                // 4.
                                                                this.L$0 = mutex;
                                                                this.L$1 = manager;
                                                                this.L$2 = null;
                                                                this.L$3 = null;
                                                                this.L$4 = subscriptionList;
                                                                this.L$5 = inAppList;
                                                                this.L$6 = consumableIterator;
                                                                this.L$7 = consumableEntry;
                                                                this.I$0 = i;
                                                                this.I$1 = j;
                                                                this.label = 4;
                                                                consumeResult = manager.consumePurchase(purchase, this);
                                                                if (consumeResult == suspended) {
                                                                    return suspended;
                                                                }
                                                                // Consumed without suspending: continue at step 1
                                                                // with consumeResult.
                                                                consumableStep = 1;
                                                                continue;
                                                            }
                                                            // Consumables exhausted: start the subscription loop
                                                            // at its fetch step.
                                                            subscriptionIterator = subscriptionList.iterator();
                                                            subscriptionStep = 1;
                                                            break consumableLoop;
                                                        } catch (Throwable caught) {
                                                            error = caught;
                                                            // Leaves the switch only, landing on the
                                                            // unlock-and-rethrow after the loop.
                                                            break;
                                                        }
                                                    case 1:
                                                        try {
                                                            // Consumed: send an event per product ID, record the
                                                            // purchase if busy is set, report a successful
                                                            // result and go back to fetch the next entry.
                                                            if ((Boolean) consumeResult) {
                                                                for (String productId : ((Purchase) consumableEntry.getPurchase()).getProducts()) {
                                                                    Objects2.checkNotNull(productId);
                                                                    manager.sendEvent(productId, StringDecoder.decode(new byte[]{},
                                                                            new byte[]{}));
                                                                }
                                                                // trackPurchase runs only while the billing state's
                                                                // busy flag is set; the success result below is sent
                                                                // either way.
                                                                if (BillingManager.getBillingState(manager).busy.get()) {
                                                                    manager.trackPurchase(BillingManager.getBillingState(manager).app, manager.lastPurchaseInfo, (Purchase) consumableEntry.getPurchase());
                                                                }
                                                                BillingManager.getBillingState(manager).onPurchaseResult(true, (Purchase) consumableEntry.getPurchase());
                                                                consumableStep = 0;
                                                                continue;
                                                            }
                                                            // Not consumed: report the purchase at label 5, then
                                                            // the default step sends onPurchaseResult(false,
                                                            // null).
                                                            Purchase purchase = (Purchase) consumableEntry.getPurchase();
                                                            this.L$0 = mutex;
                                                            this.L$1 = manager;
                                                            this.L$2 = null;
                                                            this.L$3 = null;
                                                            this.L$4 = subscriptionList;
                                                            this.L$5 = inAppList;
                                                            this.L$6 = consumableIterator;
                                                            this.L$7 = null;
                                                            this.I$0 = i;
                                                            this.I$1 = j;
                                                            this.label = 5;
                                                            BillingManager.reportPurchase(manager, purchase);
                                                            if (Unit.INSTANCE == suspended) {
                                                                return suspended;
                                                            }
                                                            consumableStep = 2;
                                                            continue;
                                                        } catch (Throwable caught) {
                                                            error = caught;
                                                            break failedInLoop;
                                                        }
                                                    // Failure step: report a failed result with no
                                                    // purchase and return to fetching.
                                                    default:
                                                        try {
                                                            BillingManager.getBillingState(manager).onPurchaseResult(false, null);
                                                            consumableStep = 0;
                                                            continue;
                                                        } catch (Throwable caught) {
                                                            error = caught;
                                                            break;
                                                        }
                                                }
                                                // Reached from the plain break statements in the
                                                // switch: unlock the mutex and rethrow error.
                                                break unlockAndThrow;
                                            }
                                        }
                                        // Subscription loop: step 1 fetches and acknowledges, step
                                        // 2 acts on the result, step 0 completes a success after
                                        // its event, and the default step completes a failure;
                                        // steps 0 and the default both return to step 1.
                                        subscriptionLoop: while (true) {
                                            switch (subscriptionStep) {
                                                case 0:
                                                    // The emit path leaves the lock in savedMutex, so it
                                                    // is moved back before use.
                                                    mutex = savedMutex;
                                                    try {
                                                        // Record the purchase when busy, report success,
                                                        // then fetch the next subscription.
                                                        if (BillingManager.getBillingState(manager).busy.get()) {
                                                            manager.trackPurchase(BillingManager.getBillingState(manager).app, manager.lastPurchaseInfo, (Purchase) subscriptionEntry.getPurchase());
                                                        }
                                                        BillingManager.getBillingState(manager).onPurchaseResult(true, (Purchase) subscriptionEntry.getPurchase());
                                                        subscriptionStep = 1;
                                                        continue;
                                                    } catch (Throwable caught) {
                                                        error = caught;
                                                        break failedInLoop;
                                                    }
                                                case 1:
                                                    try {
                                                        if (subscriptionIterator.hasNext()) {
                                                            subscriptionEntry = (ContactState) subscriptionIterator.next();
                                                            LogFactory.get().debug(StringDecoder.decode(new byte[]{},
                                                                    new byte[]{}));
                                                            Purchase purchase = (Purchase) subscriptionEntry.getPurchase();
                                                            // Subscriptions are acknowledged with the
                                                            // subscription order-ID set and the subscribe mutex;
                                                            // the in-app loop passes its own set and mutex to
                                                            // the same method.
                                                            Set handled = BillingManager.getSubscriptionOrderIds(manager);
                                                            Mutex typeMutex = BillingManager.getSubscribeMutex(manager);
                                                            this.L$0 = mutex;
                                                            this.L$1 = manager;
                                                            this.L$2 = null;
                                                            this.L$3 = null;
                                                            this.L$4 = null;
                                                            this.L$5 = inAppList;
                                                            this.L$6 = subscriptionIterator;
                                                            this.L$7 = subscriptionEntry;
                                                            this.I$0 = i;
                                                            this.I$1 = j;
                                                            this.label = 6;
                                                            // Returns a Boolean; a suspension resumes at case 6.
                                                            subscriptionAckResult = manager.acknowledgePurchase(purchase, handled, typeMutex, this);
                                                            if (subscriptionAckResult == suspended) {
                                                                return suspended;
                                                            }
                                                            // Copy into the names step 2 reads, matching what
                                                            // case 6 restores on resume.
                                                            subscriptionManager = manager;
                                                            savedInAppList = inAppList;
                                                            subscriptionMutex = mutex;
                                                            subscriptionStep = 2;
                                                            continue;
                                                        }
                                                        // Subscriptions exhausted: start the in-app loop at
                                                        // its fetch step.
                                                        inAppIterator = inAppList.iterator();
                                                        inAppStep = 0;
                                                        break subscriptionLoop;
                                                    } catch (Throwable caught) {
                                                        error = caught;
                                                        break;
                                                    }
                                                case 2:
                                                    try {
                                                        // Acknowledged: send an event per product ID, then
                                                        // emit a SUBS_ACTIVE event built from the entry's
                                                        // product ID and purchase; step 0 finishes the
                                                        // success.
                                                        if ((Boolean) subscriptionAckResult) {
                                                            for (String productId : ((Purchase) subscriptionEntry.getPurchase()).getProducts()) {
                                                                Objects2.checkNotNull(productId);
                                                                subscriptionManager.sendEvent(productId, StringDecoder.decode(new byte[]{},
                                                                        new byte[]{}));
                                                            }
                                                            BillingEventType type = BillingEventType.SUBS_ACTIVE;
                                                            String entryProductId = (String) subscriptionEntry.first;
                                                            Purchase purchase = (Purchase) subscriptionEntry.getPurchase();
                                                            BillingEvent record = new BillingEvent(type, purchase, entryProductId);
                                                            this.L$0 = subscriptionMutex;
                                                            this.L$1 = subscriptionManager;
                                                            this.L$2 = null;
                                                            this.L$3 = null;
                                                            this.L$4 = null;
                                                            this.L$5 = savedInAppList;
                                                            this.L$6 = subscriptionIterator;
                                                            this.L$7 = subscriptionEntry;
                                                            this.I$0 = i;
                                                            this.I$1 = j;
                                                            // Label 7; the resume restores the entry because
                                                            // step 0 still reports its purchase.
                                                            this.label = 7;
                                                            if (subscriptionManager.emitEvent(record, this) == suspended) {
                                                                return suspended;
                                                            }
                                                            // Emit finished without suspending: copy back into
                                                            // the names step 0 reads.
                                                            savedMutex = subscriptionMutex;
                                                            inAppList = savedInAppList;
                                                            manager = subscriptionManager;
                                                            subscriptionStep = 0;
                                                            continue;
                                                        }
                                                        // Not acknowledged: report the purchase at label 8,
                                                        // then the failure step runs.
                                                        Purchase purchase = (Purchase) subscriptionEntry.getPurchase();
                                                        this.L$0 = subscriptionMutex;
                                                        this.L$1 = subscriptionManager;
                                                        this.L$2 = null;
                                                        this.L$3 = null;
                                                        this.L$4 = null;
                                                        this.L$5 = savedInAppList;
                                                        this.L$6 = subscriptionIterator;
                                                        this.L$7 = null;
                                                        this.I$0 = i;
                                                        this.I$1 = j;
                                                        this.label = 8;
                                                        BillingManager.reportPurchase(subscriptionManager, purchase);
                                                        if (Unit.INSTANCE == suspended) {
                                                            return suspended;
                                                        }
                                                        inAppList = savedInAppList;
                                                        manager = subscriptionManager;
                                                        mutex = subscriptionMutex;
                                                        subscriptionStep = 3;
                                                        continue;
                                                    } catch (Throwable caught) {
                                                        // subscriptionMutex is the same lock held since the
                                                        // start, so unlocking it here releases the purchase
                                                        // mutex before rethrowing.
                                                        error = caught;
                                                        Mutex heldMutex = subscriptionMutex;
                                                        ((MutexImpl) heldMutex).unlock(null);
                                                        throw error;
                                                    }
                                                // Failure step: report a failed result with no
                                                // purchase, then fetch the next subscription.
                                                default:
                                                    try {
                                                        BillingManager.getBillingState(manager).onPurchaseResult(false, null);
                                                        subscriptionStep = 1;
                                                        continue;
                                                    } catch (Throwable caught) {
                                                        error = caught;
                                                        break;
                                                    }
                                            }
                                            // Reached from the plain break statements in the
                                            // switch: unlock and rethrow.
                                            break unlockAndThrow;
                                        }
                                    }
                                    // In-app loop: step 0 fetches and acknowledges, step 1 acts on
                                    // the result, step 2 completes a success after its
                                    // INAPP_ACTIVE event, the default step completes a failure.
                                    // Errors leave the switch and then the loop, landing on the
                                    // unlock and rethrow after it.
                                    while (true) {
                                        switch (inAppStep) {
                                            case 0:
                                                try {
                                                    if (inAppIterator.hasNext()) {
                                                        inAppEntry = (ContactState) inAppIterator.next();
                                                        LogFactory.get().debug(StringDecoder.decode(new byte[]{},
                                                                new byte[]{}));
                                                        Purchase purchase = (Purchase) inAppEntry.getPurchase();
                                                        // In-app entries are acknowledged with the
                                                        // acknowledged order-ID set and the consume mutex.
                                                        Set handled = BillingManager.getAcknowledgedOrderIds(manager);
                                                        Mutex typeMutex = BillingManager.getConsumeMutex(manager);
                                                        this.L$0 = mutex;
                                                        this.L$1 = manager;
                                                        this.L$2 = null;
                                                        this.L$3 = null;
                                                        this.L$4 = null;
                                                        this.L$5 = null;
                                                        this.L$6 = inAppIterator;
                                                        this.L$7 = inAppEntry;
                                                        this.I$0 = i;
                                                        this.I$1 = j;
                                                        this.label = 9;
                                                        // Returns a Boolean; a suspension resumes at case 9.
                                                        inAppAckResult = manager.acknowledgePurchase(purchase, handled, typeMutex, this);
                                                        if (inAppAckResult == suspended) {
                                                            return suspended;
                                                        }
                                                        currentInAppIterator = inAppIterator;
                                                        jBeforeAck = j;
                                                        inAppStep = 1;
                                                        continue;
                                                    }
                                                    // In-app entries exhausted: all three groups are
                                                    // done, so go to the final log and unlocked return.
                                                    break allProcessed;
                                                } catch (Throwable caught) {
                                                    error = caught;
                                                    break;
                                                }
                                            case 1:
                                                try {
                                                    // Acknowledged: send per-product events and emit
                                                    // INAPP_ACTIVE, then step 2 records and reports the
                                                    // success.
                                                    if ((Boolean) inAppAckResult) {
                                                        for (String productId : ((Purchase) inAppEntry.getPurchase()).getProducts()) {
                                                            Objects2.checkNotNull(productId);
                                                            manager.sendEvent(productId, StringDecoder.decode(new byte[]{},
                                                                    new byte[]{}));
                                                        }
                                                        BillingEventType type = BillingEventType.INAPP_ACTIVE;
                                                        String entryProductId = (String) inAppEntry.first;
                                                        Purchase purchase = (Purchase) inAppEntry.getPurchase();
                                                        BillingEvent record = new BillingEvent(type, purchase, entryProductId);
                                                        this.L$0 = mutex;
                                                        this.L$1 = manager;
                                                        this.L$2 = null;
                                                        this.L$3 = null;
                                                        this.L$4 = null;
                                                        this.L$5 = null;
                                                        this.L$6 = currentInAppIterator;
                                                        this.L$7 = inAppEntry;
                                                        this.I$0 = i;
                                                        this.I$1 = jBeforeAck;
                                                        // Label 10; case 10 restores the entry into
                                                        // savedInAppEntry for step 2.
                                                        this.label = 10;
                                                        if (manager.emitEvent(record, this) == suspended) {
                                                            return suspended;
                                                        }
                                                        // Emit finished without suspending: copy into the
                                                        // names step 2 reads.
                                                        j = jBeforeAck;
                                                        iAfterSave = i;
                                                        inAppIterator = currentInAppIterator;
                                                        savedInAppEntry = inAppEntry;
                                                        inAppStep = 2;
                                                        continue;
                                                    }
                                                    // Not acknowledged: report the purchase at label 11,
                                                    // then the failure step reports a failed result.
                                                    Purchase purchase = (Purchase) inAppEntry.getPurchase();
                                                    this.L$0 = mutex;
                                                    this.L$1 = manager;
                                                    this.L$2 = null;
                                                    this.L$3 = null;
                                                    this.L$4 = null;
                                                    this.L$5 = null;
                                                    this.L$6 = currentInAppIterator;
                                                    this.L$7 = null;
                                                    this.I$0 = i;
                                                    this.I$1 = jBeforeAck;
                                                    this.label = 11;
                                                    BillingManager.reportPurchase(manager, purchase);
                                                    if (Unit.INSTANCE == suspended) {
                                                        return suspended;
                                                    }
                                                    jAfterReport = jBeforeAck;
                                                    inAppIterator = currentInAppIterator;
                                                    inAppStep = 3;
                                                    continue;
                                                } catch (Throwable caught) {
                                                    error = caught;
                                                    break;
                                                }
                                            // Success step: record the purchase when busy, report
                                            // success, then fetch the next entry.
                                            case 2:
                                                try {
                                                    if (BillingManager.getBillingState(manager).busy.get()) {
                                                        manager.trackPurchase(BillingManager.getBillingState(manager).app, manager.lastPurchaseInfo, (Purchase) savedInAppEntry.getPurchase());
                                                    }
                                                    BillingManager.getBillingState(manager).onPurchaseResult(true, (Purchase) savedInAppEntry.getPurchase());
                                                    i = iAfterSave;
                                                    inAppStep = 0;
                                                    continue;
                                                } catch (Throwable caught) {
                                                    error = caught;
                                                    break;
                                                }
                                            // Failure step: report a failed result with no
                                            // purchase, then fetch the next entry.
                                            default:
                                                try {
                                                    BillingManager.getBillingState(manager).onPurchaseResult(false, null);
                                                    j = jAfterReport;
                                                    inAppStep = 0;
                                                    continue;
                                                } catch (Throwable caught) {
                                                    error = caught;
                                                    break;
                                                }
                                        }
                                        // The loop is left only here, after an error; control
                                        // falls to the unlock and rethrow that follow.
                                        break;
                                    }
                                }
                                ((MutexImpl) mutex).unlock(null);
                                throw error;
                            }
                            // Empty-result reporting: each incoming purchase is passed to
                            // reportPurchase; label 3 marks the resume point, and case 3 re-enters
                            // this loop with the saved iterator.
                            try {
                                while (purchaseIterator.hasNext()) {
                                    Purchase purchase = (Purchase) purchaseIterator.next();
                                    this.L$0 = mutex;
                                    this.L$1 = manager;
                                    this.L$2 = null;
                                    this.L$3 = null;
                                    this.L$4 = purchaseIterator;
                                    this.L$5 = null;
                                    this.I$0 = i;
                                    this.I$1 = j;
                                    this.I$2 = k;
                                    this.label = 3;
                                    BillingManager.reportPurchase(manager, purchase);
                                    if (Unit.INSTANCE == suspended) {
                                        return suspended;
                                    }
                                }
                            } catch (Throwable caught) {
                                error = caught;
                                // A failure while reporting unlocks and rethrows.
                                break unlockAndThrow;
                            }
                        }
                        // Empty-result notifications: a failed result with no purchase, then the
                        // billing state's purchase handler if one is set.
                        try {
                            BillingManager.getBillingState(manager).onPurchaseResult(false, null);
                            Supplier2 action = BillingManager.getBillingState(manager).getPurchaseHandler();
                            if (action != null) {
                                action.invoke();
                            }
                        } catch (Throwable caught) {
                            error = caught;
                            break unlockAndThrow;
                        }
                    }
                    // Final log on the normal paths, then unlock and return Unit.
                    try {
                        LogFactory.get().info(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        break unlockAndReturn;
                    } catch (Throwable caught) {
                        error = caught;
                    }
                }
                ((MutexImpl) mutex).unlock(null);
                throw error;
            }
            ((MutexImpl) mutex).unlock(null);
            // Normal completion after locking: the mutex has just been released and Unit is
            // returned.
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Rethrows the caught throwable as it is, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Throws its argument unchanged; the unchecked cast lets a checked throwable leave a method
     * that declares none, and the RuntimeException return type lets callers write throw so the
     * path ends under Java's flow rules.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
