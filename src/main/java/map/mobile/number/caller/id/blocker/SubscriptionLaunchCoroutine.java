/*
 * Starts a Play Billing purchase flow for one subscription product from coroutine code. invoke
 * makes a fresh copy bound to the given completion and runs it. invokeSuspend moves the work to
 * the main dispatcher, where launchFlow assembles the billing params and calls the manager's
 * billing client. Before the launch it writes the product and offer into manager.lastPurchaseInfo.
 */
package map.mobile.number.caller.id.blocker;

import android.app.Activity;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;

import java.util.Collections;

import kotlin.jvm.functions.Function2;

/**
 * Launches the purchase flow of a subscription offer on the main thread: the product with its offer token,
 * the account and profile ids, and records the purchase info for reporting.
 */
public final class SubscriptionLaunchCoroutine extends SuspendLambdaBase implements ActionFunction {
    public final ProductDetails productDetails;
    public final String offerToken;
    public final String offerId;
    public final int selection;
    public final String accountId;
    public final String profileId;
    public final BillingManager manager;
    public final Activity activity;
    /**
     * 0 before the first run, 1 once the main-thread work has been handed to withContext.
     */
    public int label;

    public SubscriptionLaunchCoroutine(ProductDetails productDetails, String offerToken, String offerId, int selection, String accountId, String profileId, BillingManager manager, Activity activity, Continuation2 completion) {
        super(1, completion);
        this.productDetails = productDetails;
        this.offerToken = offerToken;
        this.offerId = offerId;
        this.selection = selection;
        this.accountId = accountId;
        this.profileId = profileId;
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final Continuation2 create(Continuation2 completion) {
        // Every captured argument is copied, so each invoke runs its own state machine starting at
        // label 0.
        return new SubscriptionLaunchCoroutine(productDetails, offerToken, offerId, selection, accountId, profileId, manager, activity, completion);
    }

    @Override
    public final Object invoke(Object continuation) {
        return ((SubscriptionLaunchCoroutine) create((Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // A non-zero label means this is the resume after withContext, and the value passed in is
        // the result.
        if (this.label != 0) {
            return result;
        }
        this.label = 1;
        // The scope and continuation arguments are ignored; launchFlow needs only the captured
        // fields.
        Function2<Object, Object, Object> launch = (scope, continuation) -> launchFlow();
        // The main dispatcher is used because launchBillingFlow must run on the UI thread with the
        // activity. If withContext suspends, its value returns later through invokeSuspend with
        // label 1.
        return CoroutineLauncher.withContext(launch, Dispatchers.Main, this);
    }

    private Object launchFlow() {
        BillingFlowParams.ProductDetailsParams.Builder details = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails);
        // A null offerToken leaves the token unset instead of passing null to the builder.
        if (offerToken != null) {
            details.setOfferToken(offerToken);
        }
        BillingFlowParams params = BillingFlowParams.newBuilder().setObfuscatedAccountId(accountId).setObfuscatedProfileId(profileId)
                .setProductDetailsParamsList(Collections.singletonList(details.build())).build();
        // Recorded before the launch, so it is already in place when the purchase result arrives.
        manager.lastPurchaseInfo = BillingManager.buildPurchaseInfo(productDetails, offerToken);
        return manager.billingClient.launchBillingFlow(activity, params);
    }
}
