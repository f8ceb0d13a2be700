/*
 * Holds a billing client obtained by reflection, together with the reflected classes and methods
 * needed to query SKU details and purchase history and to read their JSON, plus process-wide maps
 * of the details read so far. All instance fields are final and set once by the constructor, which
 * stores its arguments without checks. The static state is shared across instances: instance is a
 * single slot, the three maps are ConcurrentHashMaps so several threads can use them at once, and
 * available starts true until reportUnavailable clears it.
 */
package map.mobile.number.caller.id.blocker;

import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The billing client BillingHelper built by reflection for purchase logging, with the reflected classes and
 * methods it queries, and the purchase, SKU and history details read so far.
 */
public final class BillingClientWrapper {
    public static BillingClientWrapper instance;
    /**
     * It starts true, this class only ever sets it to false, and nothing here sets it back.
     */
    public static final AtomicBoolean available = new AtomicBoolean(true);
    public static final ConcurrentHashMap purchaseHistoryMap = new ConcurrentHashMap();
    public static final ConcurrentHashMap skuDetailsMap = new ConcurrentHashMap();
    public static final ConcurrentHashMap purchaseDetailsMap = new ConcurrentHashMap();
    public final Object billingClient;
    public final Class<?> billingClientClass;
    public final Class<?> skuDetailsClass;
    public final Class<?> historyRecordClass;
    public final Class<?> skuDetailsListenerClass;
    public final Class<?> historyListenerClass;
    /**
     * These reflected methods are meant to be invoked on billingClient or on the detail objects,
     * and this class does not call them itself.
     */
    public final Method skuDetailsJson;
    public final Method historyRecordJson;
    public final Method querySkuDetailsAsync;
    public final Method queryPurchaseHistoryAsync;
    public final SkuDetailsParamsWrapper paramsWrapper;

    public BillingClientWrapper(Object billingClient, Class<?> billingClientClass, Class<?> skuDetailsClass, Class<?> historyRecordClass,
                                Class<?> skuDetailsListenerClass, Class<?> historyListenerClass, Method skuDetailsJson, Method historyRecordJson,
                                Method querySkuDetailsAsync, Method queryPurchaseHistoryAsync, SkuDetailsParamsWrapper paramsWrapper) {
        this.billingClient = billingClient;
        this.billingClientClass = billingClientClass;
        this.skuDetailsClass = skuDetailsClass;
        this.historyRecordClass = historyRecordClass;
        this.skuDetailsListenerClass = skuDetailsListenerClass;
        this.historyListenerClass = historyListenerClass;
        this.skuDetailsJson = skuDetailsJson;
        this.historyRecordJson = historyRecordJson;
        this.querySkuDetailsAsync = querySkuDetailsAsync;
        this.queryPurchaseHistoryAsync = queryPurchaseHistoryAsync;
        this.paramsWrapper = paramsWrapper;
    }

    /** Marks the billing library as not usable for purchase logging. */
    public static void reportUnavailable() {
        available.set(false);
    }
}
