/*
 * Coroutine body that asks for the phone-call permission. invoke copies the lambda onto the given
 * continuation and runs invokeSuspend once. invokeSuspend builds a PermissionRequest2 around the
 * stored context and starts it, with the stored action as the callback for a refusal.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Context;

/** MainActivity's first-launch work: checks the call permission; a refusal goes to action. */
public final class StartupCoroutine extends SuspendLambdaBase implements BinaryOperation {
    public final Context context;
    public final ListCallback action;

    public StartupCoroutine(Context context, ListCallback action, Continuation2 continuation2) {
        super(2, continuation2);
        this.context = context;
        this.action = action;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new StartupCoroutine(this.context, this.action, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create gives a fresh instance bound to obj2's continuation, and that copy runs the body;
        // the receiver itself is never run.
        StartupCoroutine coroutine = (StartupCoroutine) create(obj, (Continuation2) obj2);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown here, before any request is built.
        CoroutineResults.throwOnFailure(obj);
        PermissionRequest2 request = new PermissionRequest2();
        request.helper = new ContextHelper(this.context);
        request.permissions = new String[]{"android.permission.CALL_PHONE"};
        request.onDenied = this.action;
        // Helper, permissions and the denial callback are all set before request() is called.
        request.request();
        return Unit.INSTANCE;
    }
}
