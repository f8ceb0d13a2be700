/*
 * Acts as a coroutine lambda that calls exitActivity on the captured SubscribeActivity. create
 * makes a fresh instance bound to a new continuation, and invoke builds one and runs its body at
 * once.
 */
package map.mobile.number.caller.id.blocker;

import map.ly.mobile.number.caller.id.blocker.module.subscribe.SubscribeActivity;

public final class SubscribeActivityCoroutine extends SuspendLambdaBase implements BinaryOperation {
    public final SubscribeActivity activity;

    public SubscribeActivityCoroutine(SubscribeActivity activity, Continuation2 continuation2) {
        // Arity 2 matches the scope and continuation arguments that invoke receives.
        super(2, continuation2);
        this.activity = activity;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new SubscribeActivityCoroutine(this.activity, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SubscribeActivityCoroutine coroutine = (SubscribeActivityCoroutine) create((CoroutineScoped) obj, (Continuation2) obj2);
        // The body never suspends, so its result is ignored and Unit is returned directly.
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows the error if the resumed value is a failure result.
        CoroutineResults.throwOnFailure(obj);
        // Never suspends, so the body always completes and returns Unit.INSTANCE.
        this.activity.exitActivity();
        return Unit.INSTANCE;
    }
}
