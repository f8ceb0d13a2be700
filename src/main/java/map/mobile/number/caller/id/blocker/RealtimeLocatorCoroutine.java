/*
 * Coroutine body that selects the given friend in a RealtimeLocatorActivity when it runs. invoke
 * builds a fresh copy bound to the supplied continuation through create and runs its body at once,
 * returning Unit. The body rethrows any failure carried by the resumed result before calling
 * selectFriend, so a failed result selects nothing.
 */
package map.mobile.number.caller.id.blocker;

import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.RealtimeLocatorActivity;

public final class RealtimeLocatorCoroutine extends SuspendLambdaBase implements BinaryOperation {
    public final RealtimeLocatorActivity activity;
    public final String friendId;

    public RealtimeLocatorCoroutine(RealtimeLocatorActivity realtimeLocatorActivity, String str, Continuation2 continuation2) {
        super(2, continuation2);
        this.activity = realtimeLocatorActivity;
        this.friendId = str;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new RealtimeLocatorCoroutine(this.activity, this.friendId, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance per call keeps the captured activity and friendId while giving each run
        // its own continuation.
        RealtimeLocatorCoroutine realtimeLocatorCoroutine = (RealtimeLocatorCoroutine) create((CoroutineScoped) obj, (Continuation2) obj2);
        realtimeLocatorCoroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineResults.throwOnFailure(obj);
        this.activity.selectFriend(this.friendId);
        return Unit.INSTANCE;
    }
}
