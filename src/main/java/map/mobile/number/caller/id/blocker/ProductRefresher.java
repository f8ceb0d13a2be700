/*
 * Refreshes one billing product in the background: after a 30-second delay it reads the stored
 * copy from the manager's purchase cache, then makes up to three attempts, 10 seconds apart, to
 * fetch current details through the BillingManager. A fetched product counts as changed when there
 * is no stored copy or when its pricing map size or enabled flag differs. A changed product gets
 * an optional cache write for subscription keys and then a RefreshAction on the main dispatcher,
 * which ends the run. invokeSuspend is a resumable state machine: countdown records where to
 * resume and the other mutable fields carry locals across each suspension.
 */
package map.mobile.number.caller.id.blocker;

import com.android.billingclient.api.ProductDetails;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

public final class ProductRefresher extends SuspendLambdaBase implements BinaryOperation {
    /**
     * Resume label: 0 on the first call, while 1 to 7 each name the suspension point the next call
     * resumes after; any other value throws.
     */
    public int countdown;
    /**
     * Saved locals: errorCount holds the attempt limit of 3, retryOffset the current attempt,
     * retryThreshold the loop index and retryLimit the inner index, which the shown steps only
     * ever set to 0.
     */
    public int errorCount;
    public int retryLimit;
    public String productKey;
    public String tag;
    public ProductInfo oldProduct;
    public ProductInfo newProduct;
    public BillingManager manager;
    /**
     * Holds the changed flag, 1 or 0, across the cache read and write.
     */
    public int changeCount;
    public int retryThreshold;
    public int retryOffset;

    /**
     * Carries the fetched product across storeSuspend, because the newProduct field is cleared
     * before that call; resume label 6 reads it back.
     */
    public ProductInfo fresh;

    public final String type;
    public final BillingManager host;
    public final String productType;

    /**
     * host supplies the cache, billing state and fetch call, type is the product key, and
     * productType becomes the tag passed with the product ids.
     */
    public ProductRefresher(BillingManager host, String type, String productType, Continuation2 continuation) {
        super(2, continuation);
        this.host = host;
        this.type = type;
        this.productType = productType;
    }

    /**
     * Builds a new instance with the same inputs, so each run starts at countdown 0; the value
     * argument is not used.
     */
    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        return new ProductRefresher(this.host, this.type, this.productType, continuation);
    }

    /**
     * Starts a run on a fresh copy, passing Unit as the first result.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ProductRefresher) create((CoroutineScoped) scope, (Continuation2) continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    // Waits, loads the stored product, then tries up to three times to refresh it from billing.
    @Override
    public final Object invokeSuspend(Object result) {
        // On a fresh start manager and productKey come straight from host and type; later labels
        // reload them from the saved fields.
        Object coroutineSuspended = SuspendMarker2.COROUTINE_SUSPENDED;
        UnitValue unit = UnitValue.INSTANCE;
        String productKey = this.type;
        BillingManager manager = this.host;
        String tag = null;
        ProductInfo oldProduct = null;
        ProductInfo newProduct = null;
        Object response = null;
        Exception failure = null;
        int attempts = 0;
        int attempt = 0;
        int index = 0;
        int innerIndex = 0;
        int changed = 0;
        int step;
        // Restores the saved locals for the resume point and picks the step to continue from; a
        // failed suspension result is rethrown by throwOnFailure.
        switch (this.countdown) {
            case 0:
                CoroutineResults.throwOnFailure(result);
                this.countdown = 1;
                // If delay completes without suspending, the run falls straight through to step 0
                // in the same call.
                if (kotlinx.coroutines.DelayKt.delay(30000L, this) == coroutineSuspended) {
                    return coroutineSuspended;
                }
                step = 0;
                break;
            // Resumed after the initial delay; manager and productKey still hold the constructor
            // values, so nothing is restored.
            case 1:
                CoroutineResults.throwOnFailure(result);
                step = 0;
                break;
            case 2:
                // Resumed after the first cache read; the result is the stored product, possibly
                // null.
                CoroutineResults.throwOnFailure(result);
                response = result;
                step = 1;
                break;
            case 3:
                // Resumed after a retry delay.
                innerIndex = this.retryLimit;
                index = this.retryThreshold;
                attempt = this.retryOffset;
                attempts = this.errorCount;
                tag = this.tag;
                productKey = this.productKey;
                manager = this.manager;
                oldProduct = this.oldProduct;
                CoroutineResults.throwOnFailure(result);
                step = 3;
                break;
            case 4:
                innerIndex = this.retryLimit;
                index = this.retryThreshold;
                attempt = this.retryOffset;
                attempts = this.errorCount;
                tag = this.tag;
                productKey = this.productKey;
                manager = this.manager;
                oldProduct = this.oldProduct;
                // Resumed after the billing fetch; a failure here is logged and counts as a failed
                // attempt instead of ending the run.
                try {
                    CoroutineResults.throwOnFailure(result);
                    response = result;
                    step = 4;
                } catch (Exception e) {
                    failure = e;
                    step = 7;
                }
                break;
            // Resumed after the second cache read.
            case 5:
                changed = this.changeCount;
                innerIndex = this.retryLimit;
                index = this.retryThreshold;
                attempt = this.retryOffset;
                attempts = this.errorCount;
                newProduct = this.newProduct;
                tag = this.tag;
                productKey = this.productKey;
                manager = this.manager;
                oldProduct = this.oldProduct;
                try {
                    CoroutineResults.throwOnFailure(result);
                    response = result;
                    step = 5;
                } catch (Exception e) {
                    failure = e;
                    step = 7;
                }
                break;
            case 6:
                changed = this.changeCount;
                innerIndex = this.retryLimit;
                index = this.retryThreshold;
                attempt = this.retryOffset;
                attempts = this.errorCount;
                // Resumed after the cache write; the fetched product comes back from fresh.
                newProduct = this.fresh;
                tag = this.tag;
                productKey = this.productKey;
                manager = this.manager;
                oldProduct = this.oldProduct;
                try {
                    CoroutineResults.throwOnFailure(result);
                    step = 6;
                } catch (Exception e) {
                    failure = e;
                    step = 7;
                }
                break;
            case 7:
                attempt = this.retryOffset;
                attempts = this.errorCount;
                tag = this.tag;
                productKey = this.productKey;
                manager = this.manager;
                oldProduct = this.oldProduct;
                // Resumed after the main-thread refresh: success ends the run, while a failure is
                // logged and the next attempt follows.
                try {
                    CoroutineResults.throwOnFailure(result);
                    return unit;
                } catch (Exception e) {
                    failure = e;
                    step = 7;
                }
                break;
            // Any other label is invalid and throws IllegalStateException.
            default:
                byte[] bArr = {105, 54, 107, 46, -19, 81, -40, -37, 45, 37, 98, 49, -72, 72, -46, -36, 42, 53, 98, 36, -94, 87, -46, -37, 45, 62, 105, 52, -94, 78, -46, -36, 42, 32, 110, 54, -91, 5, -44, -108, 120, 56, 114, 54, -92, 75, -46};
                byte[] bArr2 = {10, 87, 7, 66, -51, 37, -73, -5};
                byte[] bArr3 = new byte[47];
                int index2 = 0;
                int keyPosition = 0;
                // Each message byte is XORed with the key byte at the same position modulo 8,
                // keyPosition wrapping back to 0 after 7.
                while (index2 < 47) {
                    int keyIndex = keyPosition;
                    if (keyPosition >= 8) {
                        keyIndex = 0;
                    }
                    bArr3[index2] = (byte) (bArr[index2] ^ bArr2[keyIndex]);
                    index2++;
                    keyPosition = keyIndex + 1;
                }

                String message = new String(bArr3, StandardCharsets.UTF_8);
                throw new IllegalStateException(message);
        }
        // Each case sets the next step and breaks, returns Unit when the run is done, or saves its
        // locals to the fields and returns the suspension marker.
        while (true) {
            switch (step) {
                case 0:
                    // Load the stored product to compare against.
                    this.countdown = 2;
                    response = manager.purchaseCache.fetchSuspend(productKey, this);
                    if (response == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                    step = 1;
                    break;
                case 1:
                    oldProduct = (ProductInfo) response;
                    tag = this.productType;
                    index = 0;
                    // At most three attempts, with indexes 0, 1 and 2.
                    attempts = 3;
                    step = 2;
                    break;
                case 2:
                    // Example: attempt 0 runs right after the cache read, attempts 1 and 2 each
                    // wait 10 s first, and at index 3 the run ends with nothing refreshed.
                    if (index >= attempts) {
                        return unit;
                    }
                    attempt = index;
                    innerIndex = 0;
                    // Only retries wait; the locals are saved first because resuming at label 3
                    // reloads them from the fields.
                    if (index > 0) {
                        this.oldProduct = oldProduct;
                        this.manager = manager;
                        this.productKey = productKey;
                        this.tag = tag;
                        this.newProduct = null;
                        this.fresh = null;
                        this.errorCount = attempts;
                        this.retryOffset = index;
                        this.retryThreshold = index;
                        this.retryLimit = 0;
                        this.countdown = 3;
                        if (kotlinx.coroutines.DelayKt.delay(10000L, this) == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                    }
                    step = 3;
                    break;
                case 3:
                    try {
                        // An exception from the product lookup or the billing call goes to step 7
                        // and is logged rather than ending the run.
                        List productIds = AdManager2.fetchProducts(productKey);
                        this.oldProduct = oldProduct;
                        this.manager = manager;
                        this.productKey = productKey;
                        this.tag = tag;
                        this.newProduct = null;
                        this.fresh = null;
                        this.errorCount = attempts;
                        this.retryOffset = attempt;
                        this.retryThreshold = index;
                        this.retryLimit = innerIndex;
                        this.countdown = 4;
                        // Step 4 reads the result as a list whose first element is ProductDetails.
                        response = manager.runWhenReady(new FriendListSuspendFunction(manager, productIds, tag, null), this);
                        if (response == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                        step = 4;
                    } catch (Exception e) {
                        failure = e;
                        step = 7;
                    }
                    break;
                case 4:
                    try {
                        List list = (List) response;
                        // A null list gives no product and moves to the next attempt; an empty
                        // list makes get(0) throw, which is logged as a failure before the next
                        // attempt.
                        newProduct = list != null ? AppHelper.toProductInfo((ProductDetails) list.get(0)) : null;
                        if (newProduct == null) {
                            step = 8;
                            break;
                        }
                        // Changed unless a stored copy exists and both pricing map size and
                        // enabled flag match. Example: stored map of 2 entries and enabled true
                        // against fetched 2 and true gives 0, a fetched map of 3 gives 1, and two
                        // null maps count as equal sizes.
                        changed = 1;
                        if (oldProduct != null) {
                            Map oldExtras = oldProduct.pricingMap;
                            Integer oldSize = oldExtras != null ? new Integer(oldExtras.size()) : null;
                            Map newExtras = newProduct.pricingMap;
                            Integer newSize = newExtras != null ? new Integer(newExtras.size()) : null;
                            if (Objects2.areEqual(oldSize, newSize) && oldProduct.enabled == newProduct.enabled) {
                                changed = 0;
                            }
                        }
                        // An unchanged product does not stop the loop: the next attempt fetches
                        // again, so it is fetched up to three times.
                        if (changed == 0) {
                            step = 8;
                            break;
                        }
                        // Only keys listed as subscription products go through the cache re-read
                        // and write; others go straight to the refresh.
                        if (!manager.billingState.getSubscriptionProducts().contains(productKey)) {
                            step = 6;
                            break;
                        }
                        this.oldProduct = oldProduct;
                        this.manager = manager;
                        this.productKey = productKey;
                        this.tag = tag;
                        this.newProduct = newProduct;
                        this.errorCount = attempts;
                        this.retryOffset = attempt;
                        this.retryThreshold = index;
                        this.retryLimit = innerIndex;
                        this.changeCount = changed;
                        this.countdown = 5;
                        response = manager.purchaseCache.fetchSuspend(productKey, this);
                        if (response == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                        step = 5;
                    } catch (Exception e) {
                        failure = e;
                        step = 7;
                    }
                    break;
                case 5:
                    try {
                        ProductInfo cachedProduct = (ProductInfo) response;
                        // With no stored entry there is nothing to write back, so the refresh runs
                        // directly.
                        if (cachedProduct == null) {
                            step = 6;
                            break;
                        }
                        this.oldProduct = oldProduct;
                        this.manager = manager;
                        this.productKey = productKey;
                        this.tag = tag;
                        // The newProduct field is cleared here, so the product travels in fresh
                        // across the write.
                        this.newProduct = null;
                        this.fresh = newProduct;
                        this.errorCount = attempts;
                        this.retryOffset = attempt;
                        this.retryThreshold = index;
                        this.retryLimit = innerIndex;
                        this.changeCount = changed;
                        this.countdown = 6;
                        // Writes the re-read cached entry back, passing false.
                        if (manager.purchaseCache.storeSuspend(cachedProduct, false, this) == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                        step = 6;
                    } catch (Exception e) {
                        failure = e;
                        step = 7;
                    }
                    break;
                case 6:
                    try {
                        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = CoroutineDispatchers.DEFAULT;
                        kotlinx.coroutines.MainCoroutineDispatcher mainDispatcher = Dispatchers.Main;
                        RefreshAction refreshAction = new RefreshAction(manager, newProduct, productKey, null);
                        this.oldProduct = oldProduct;
                        this.manager = manager;
                        this.productKey = productKey;
                        this.tag = tag;
                        this.newProduct = null;
                        this.fresh = null;
                        this.errorCount = attempts;
                        this.retryOffset = attempt;
                        this.retryThreshold = index;
                        this.retryLimit = innerIndex;
                        this.changeCount = changed;
                        this.countdown = 7;
                        // RefreshAction gets the new product and key and runs on the main
                        // dispatcher; once it returns the run ends, so a successful refresh is
                        // never followed by another attempt.
                        if (CoroutineLauncher.withContext(refreshAction, mainDispatcher, this) == coroutineSuspended) {
                            return coroutineSuspended;
                        }
                        return unit;
                    } catch (Exception e) {
                        failure = e;
                        step = 7;
                    }
                    break;
                case 7:
                    // Every path into step 7 sets failure first.
                    AppLogger.getInstance().error("Refresh product failed: " + failure.getMessage());
                    step = 8;
                    break;
                default:
                    // Move on to the next attempt.
                    index = attempt + 1;
                    step = 2;
                    break;
            }
        }
    }
}
