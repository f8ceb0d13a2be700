/*
 * Launches the Play Billing purchase flow for one product as a suspendable state machine. On the
 * first run (label 0) it builds the flow params from the product details and the account and
 * profile ids, saves them and the manager in fields, sets label to 1, then calls
 * BillingManager.buildPurchaseInfo. If that call suspends, the method returns the suspension
 * marker and is later re-entered with label 1, reading the saved params and manager back from the
 * fields. Either way it stores the result as the manager's lastPurchaseInfo and returns what
 * launchBillingFlow returns.
 */
package map.mobile.number.caller.id.blocker;

import android.app.Activity;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class BillingLaunchCoroutine extends SuspendLambdaBase implements BinaryOperation {
    public final ProductDetails productDetails;
    public final BillingManager billingManager;
    /**
     * Saved across a suspension so that case 1 can resume without rebuilding the params.
     */
    public BillingManager billingController;
    public BillingFlowParams billingParams;
    public final String accountId;
    public final Activity activity;
    public final String profileId;
    /**
     * State of the machine: 0 on first entry, 1 after resuming from buildPurchaseInfo; any other
     * value throws IllegalStateException.
     */
    public int label;

    public BillingLaunchCoroutine(ProductDetails productDetails, String accountId, String profileId, BillingManager billingManager, Activity activity, Continuation2 continuation2) {
        super(2, continuation2);
        this.productDetails = productDetails;
        this.accountId = accountId;
        this.profileId = profileId;
        this.billingManager = billingManager;
        this.activity = activity;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new BillingLaunchCoroutine(this.productDetails, this.accountId, this.profileId, this.billingManager, this.activity, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh copy through create and runs it from label 0 with Unit as
        // input, so the captured values are reused but no state carries over.
        return ((BillingLaunchCoroutine) create((CoroutineScoped) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object arg) {
        Object marker2 = SuspendMarker2.COROUTINE_SUSPENDED;
        BillingManager manager = this.billingManager;
        BillingManager controller;
        BillingFlowParams params;
        switch (this.label) {
            case 0:
                CoroutineResults.throwOnFailure(arg);
                BillingFlowParams.ProductDetailsParams detailsParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(this.productDetails).build();
                Objects2.checkExpressionNotNull(detailsParams, StringDecoder.decode(new byte[]{}, new byte[]{}));
                params = BillingFlowParams.newBuilder().setObfuscatedAccountId(this.accountId).setObfuscatedProfileId(this.profileId).setProductDetailsParamsList(AdManager2.listOf(detailsParams)).build();
                Objects2.checkExpressionNotNull(params, StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.billingParams = params;
                this.billingController = manager;
                // The label is set before the call so that, if it suspends, the resumption lands
                // in case 1.
                this.label = 1;
                Object info = BillingManager.buildPurchaseInfo(this.productDetails, null);
                if (info == marker2) {
                    return marker2;
                }
                arg = info;
                controller = manager;
                break;
            case 1:
                // resumed after the purchase info was built
                controller = this.billingController;
                params = this.billingParams;
                CoroutineResults.throwOnFailure(arg);
                break;
            default:
                // unknown state: decode the error message and fail
                byte[] encoded = {};
                byte[] key = {};
                int i = 0;
                int keyIndex = 0;
                while (i < encoded.length) {
                    if (keyIndex >= 8) {
                        keyIndex = 0;
                    }
                    encoded[i] ^= key[keyIndex];
                    i++;
                    keyIndex++;
                }
                Charset charset = StandardCharsets.UTF_8;
                String str = new String(encoded, charset);
                throw new IllegalStateException(str);
        }
        // Both paths join here with arg holding the PurchaseInfo, either returned directly or
        // delivered on resumption.
        controller.lastPurchaseInfo = (PurchaseInfo) arg;
        return manager.billingClient.launchBillingFlow(this.activity, params);
    }
}
