/*
 * Coroutine body that applies a text size and a string to the tvCode view of an add-friend screen.
 * create copies the captured activity, size holder and text into a fresh instance bound to the new
 * continuation. invoke builds that instance and runs it straight away, and invokeSuspend does the
 * work without suspending. The size is read from the IntRef when the body runs, so a change made
 * to it before then takes effect.
 */
package map.mobile.number.caller.id.blocker;

import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.AddFriendActivity;

public final class AddFriendNameUpdater extends SuspendLambdaBase implements BinaryOperation {
    public final AddFriendActivity activity;
    public final kotlin.jvm.internal.Ref.IntRef state;
    public final String name;

    public AddFriendNameUpdater(AddFriendActivity addFriendActivity, kotlin.jvm.internal.Ref.IntRef nameState, String str, Continuation2 continuation) {
        super(2, continuation);
        this.activity = addFriendActivity;
        this.state = nameState;
        this.name = str;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        AddFriendActivity addFriendActivity = this.activity;
        kotlin.jvm.internal.Ref.IntRef nameState = this.state;
        String str = this.name;
        return new AddFriendNameUpdater(addFriendActivity, nameState, str, continuation);
    }

    @Override
    public final Object invoke(Object co, Object continuation) {
        AddFriendNameUpdater com = (AddFriendNameUpdater) create((CoroutineScoped) co, (Continuation2) continuation);
        com.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any view is touched.
        ResultKt.throwOnFailure(obj);
        AddFriendActivity addFriendActivity = this.activity;
        // Sets the size on the Paint directly rather than through TextView.setTextSize, so the int
        // is taken as a pixel size.
        addFriendActivity.getBinding().tvCode.getPaint().setTextSize(this.state.element);
        addFriendActivity.getBinding().tvCode.setText(this.name);
        return Unit.INSTANCE;
    }
}
