/*
 * Callbacks a billing flow raises when it is ready, when it fails with a message, or when a
 * purchase completes with its outcome and Purchase.
 */
package map.mobile.number.caller.id.blocker;

import com.android.billingclient.api.Purchase;

public interface BillingCallback {
    void onBillingError(String str);

    void onBillingReady();

    void onPurchaseResult(boolean success, Purchase purchase);
}
