/*
 * A one-step coroutine body. invoke builds a fresh copy tied to the caller's continuation and runs
 * it. invokeSuspend then moves to the main dispatcher and awaits BillingLaunchCoroutine there,
 * passing the same product, ids, manager and activity.
 */
package map.mobile.number.caller.id.blocker;

import android.app.Activity;

import com.android.billingclient.api.ProductDetails;

/** Launches the in-app purchase flow of a product: BillingLaunchCoroutine on the main thread. */
public final class InAppLaunchCoroutine extends SuspendLambdaBase implements ActionFunction {
    public final ProductDetails productDetails;
    public final String accountId;
    public final String profileId;
    public final BillingManager manager;
    public final Activity activity;
    /**
     * State-machine label: 0 before the switch to Main, 1 once withContext has been entered. On
     * resume, the result is returned instead of launching again.
     */
    public int label;

    public InAppLaunchCoroutine(ProductDetails productDetails, String accountId, String profileId, BillingManager manager, Activity activity, Continuation2 completion) {
        super(1, completion);
        this.productDetails = productDetails;
        this.accountId = accountId;
        this.profileId = profileId;
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final Continuation2 create(Continuation2 completion) {
        return new InAppLaunchCoroutine(productDetails, accountId, profileId, manager, activity, completion);
    }

    @Override
    public final Object invoke(Object continuation) {
        // A new instance per invoke keeps the label and fields of separate calls apart.
        return ((InAppLaunchCoroutine) create((Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure from the suspended step is rethrown here, not returned as a result.
        ResultKt.throwOnFailure(result);
        if (this.label != 0) {
            return result;
        }
        this.label = 1;
        return CoroutineLauncher.withContext(new BillingLaunchCoroutine(productDetails, accountId, profileId, manager, activity, null), Dispatchers.Main, this);
    }
}
