/*
 * Coroutine step that shows a short network-error toast. invoke makes a new instance through
 * create, which always uses arity 2 and ignores its first argument, then runs invokeSuspend
 * straight away. invokeSuspend rethrows a failed result before showing the toast with the context
 * held in PrefsKeys.
 */
package map.mobile.number.caller.id.blocker;

import android.widget.Toast;

/**
 * Shows the network error toast.
 */
public final class NetworkErrorToastCoroutine extends SuspendLambda implements BinaryOperation {
    public NetworkErrorToastCoroutine(int arity, Continuation2 c) {
        super(arity, c);
    }

    @Override
    public final Continuation2 create(Object o, Continuation2 completion) {
        return new NetworkErrorToastCoroutine(2, completion);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        CoroutineScoped scope = (CoroutineScoped) first;
        Continuation2 completion = (Continuation2) second;
        NetworkErrorToastCoroutine coroutine = (NetworkErrorToastCoroutine) this.create(scope, completion);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineResults.rethrowFailure(result);
        // Toasts need a thread with a Looper, normally the main thread.
        Toast.makeText(PrefsKeys.context, R.string.network_error, Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
