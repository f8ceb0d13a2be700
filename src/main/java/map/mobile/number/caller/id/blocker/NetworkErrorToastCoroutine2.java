/*
 * Coroutine body that shows the network_error string as a short toast over the given activity.
 * invoke builds a fresh instance for the given continuation through create and runs it with Unit.
 * invokeSuspend first rethrows a failure carried in its input, so no toast appears in that case.
 */
package map.mobile.number.caller.id.blocker;

import android.widget.Toast;

import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity;

public final class NetworkErrorToastCoroutine2 extends SuspendLambdaBase implements BinaryOperation {

    public final BaseActivity activity;

    public NetworkErrorToastCoroutine2(BaseActivity activity, Continuation2 continuation) {
        // Arity 2 matches the two arguments that invoke takes.
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public Continuation2 create(Object value, Continuation2 continuation) {
        return new NetworkErrorToastCoroutine2(this.activity, continuation);
    }

    @Override
    public Object invoke(Object o, Object o2) {
        // The first argument is cast to CoroutineScoped, though create does not use it.
        return ((NetworkErrorToastCoroutine2) create((CoroutineScoped) o, (Continuation2) o2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineResults.throwOnFailure(result);
        Toast.makeText(this.activity, R.string.network_error, Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
