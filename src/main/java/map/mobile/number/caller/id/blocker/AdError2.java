package map.mobile.number.caller.id.blocker;

import com.android.billingclient.api.Purchase;

/**
 * An ad load error handed to the ad listeners. The same class also serves as the image view
 * target factory of the image loader, a permission request's interceptor and a friend location
 * request's callback, and maps a billing purchase to the record the purchase check verifies.
 */
public class AdError2 implements LocationCallback {
    /** Debug logging of the ad and permission paths; off in this build. */
    public static boolean enabled;
    public static boolean logEnabled;

    /**
     * The record a purchase is verified from: the signed purchase JSON and its signature, with the
     * product, purchase token, order id and purchase time.
     */
    public static AppConfig2 fromPurchase(Purchase purchase, String productId) {
        AppConfig2 record = new AppConfig2();
        record.appId = productId;
        record.locale = purchase.getOriginalJson();
        record.region = purchase.getSignature();
        record.token = purchase.getPurchaseToken();
        record.userId = purchase.getOrderId();
        record.expiry = purchase.getPurchaseTime();
        return record;
    }
}
