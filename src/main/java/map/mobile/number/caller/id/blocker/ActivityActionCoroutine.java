/*
 * Runs one billing purchase as a suspendable lambda. The constructor captures the activity,
 * product id, subscription item type, request code and callback. create makes a fresh copy bound
 * to a new continuation, and invoke builds that copy and starts it through invokeSuspend.
 * invokeSuspend is a two-state machine on label: in state 0 it sets label to 1 and calls purchase
 * on the shared BillingManager2, returning the suspend marker if that call suspends. When it
 * resumes with label 1, it only rethrows a failed result. Both paths end with Unit.INSTANCE.
 */
package map.mobile.number.caller.id.blocker;

import java.nio.charset.StandardCharsets;

import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class ActivityActionCoroutine extends SuspendLambdaBase implements Function2 {
    public final ConnectivityPurchaseHandler $callback;
    public final BaseActivity $activity;
    public final String $productId;
    public final int $requestCode;
    public final String $subsItemType;
    public int label;

    public ActivityActionCoroutine(BaseActivity baseActivity, String productId, String subsItemType, int requestCode, ConnectivityPurchaseHandler callback, Continuation2 continuation) {
        super(2, continuation);
        this.$activity = baseActivity;
        this.$productId = productId;
        this.$subsItemType = subsItemType;
        this.$requestCode = requestCode;
        this.$callback = callback;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        return new ActivityActionCoroutine(this.$activity, this.$productId, this.$subsItemType, this.$requestCode, this.$callback, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ActivityActionCoroutine) create((CoroutineScope) scope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            BillingManager2 billingManager2 = SharedState.shared;
            // label is set to 1 before the call. If purchase suspends and later resumes this
            // object, invokeSuspend then takes the label == 1 branch instead of starting a second
            // purchase.
            this.label = 1;
            BaseActivity baseActivity = this.$activity;
            String productId = this.$productId;
            String subsItemType = this.$subsItemType;
            int requestCode = this.$requestCode;
            ConnectivityPurchaseHandler callback = this.$callback;
            // The two empty strings fill the fourth and fifth arguments of purchase, and this
            // object is passed as the continuation that resumes it.
            if (billingManager2.purchase(baseActivity, productId, subsItemType, "", "", requestCode, callback, this) == suspended) {
                return suspended;
            }
        } else if (label != 1) {
            // Resumed in an unexpected state
            byte[] bytes = {-25, 99, -9, 89, 14, -62, -80, -117, -93, 112, -2, 70, 91, -37, -70, -116, -92, 96, -2, 83, 65, -60, -70, -117, -93, 107, -11, 67, 65, -35, -70, -116, -92, 117, -14, 65, 70, -106, -68, -60, -10, 109, -18, 65, 71, -40, -70};
            byte[] key = {-124, 2, -101, 53, 46, -74, -33, -85};
            // The 47-byte message is rebuilt at run time by XOR-ing each byte with key[i % 8], so
            // the loop cycles through the 8-byte key across the whole array.
            for (int i = 0; i < 47; i++) {
                bytes[i] = (byte) (bytes[i] ^ key[i % 8]);
            }
            throw new IllegalStateException(new String(bytes, StandardCharsets.UTF_8));
        } else {
            // This is the resumption after a suspended purchase: a failed result is rethrown, and
            // a successful one is ignored before returning Unit.
            ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }
}
