/*
 * Coroutine body that shows a short toast with the subscription-failed string on the given
 * activity. invoke creates a fresh instance for the supplied continuation through create and runs
 * its body at once, returning Unit. The body first rethrows any failure in the resumed result, so
 * no toast appears in that case.
 */
package map.mobile.number.caller.id.blocker;

import android.widget.Toast;

import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity;

public final class SubscriptionFailedToast extends SuspendLambdaBase implements BinaryOperation {
    public final BaseActivity activity;

    public SubscriptionFailedToast(BaseActivity baseActivity, Continuation2 continuation2) {
        super(2, continuation2);
        this.activity = baseActivity;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new SubscriptionFailedToast(this.activity, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SubscriptionFailedToast subscriptionFailedToast = (SubscriptionFailedToast) create((CoroutineScoped) obj, (Continuation2) obj2);
        subscriptionFailedToast.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineResults.throwOnFailure(obj);
        // The activity serves as the Context the toast needs, and show must run on a thread with a
        // Looper, such as the main thread.
        Toast.makeText(this.activity, R.string.subs_failed, Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
