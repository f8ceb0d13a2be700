/*
 * Suspend lambda that shows the short network-error toast using the context held in
 * PrefsKeys.context. It takes no input and returns Unit.
 */
package map.mobile.number.caller.id.blocker;

import android.widget.Toast;

public final class NetworkErrorToast extends SuspendLambdaBase implements BinaryOperation {

    public NetworkErrorToast(int arity, Continuation2 completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance bound to the given continuation and runs its body at once with
        // Unit.
        return ((NetworkErrorToast) create((CoroutineScoped) scope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // Ignores obj and always uses an arity of 2.
        return new NetworkErrorToast(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed result, so the toast is shown only on a successful resume.
        ResultKt.throwOnFailure(result);
        // Toast.makeText needs a thread with a Looper.
        Toast.makeText(PrefsKeys.context, R.string.network_error, Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
