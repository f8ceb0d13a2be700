/*
 * A coroutine body that fades in the content view of a SubsRetentionActivity. It builds a
 * one-second alpha animator from 0 to 1, stores it on the activity, attaches an
 * ActivityAnimatorListener and starts it.
 */
package map.mobile.number.caller.id.blocker;

import android.animation.ObjectAnimator;

import map.ly.mobile.number.caller.id.blocker.module.subscribe.SubsRetentionActivity;

public final class SubsRetentionFadeIn extends SuspendLambdaBase implements BinaryOperation {
    public final SubsRetentionActivity activity;

    public SubsRetentionFadeIn(SubsRetentionActivity subsRetentionActivity, Continuation2 continuation2) {
        // The arity of 2 passed up matches invoke, which takes a scope and a continuation.
        super(2, continuation2);
        this.activity = subsRetentionActivity;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        // Each launch gets a fresh instance bound to the new continuation. The scope argument is
        // ignored.
        return new SubsRetentionFadeIn(this.activity, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates the instance and runs its body at once with Unit, so the fade starts within this
        // call.
        return ((SubsRetentionFadeIn) create((CoroutineScoped) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineResults.throwOnFailure(obj);
        // The animator is kept in the activity's field, and each later step reads it back from
        // there rather than from a local.
        this.activity.animator = ObjectAnimator.ofFloat(this.activity.getBinding().content, "alpha", new float[]{0.0f, 1.0f});
        ObjectAnimator animator = this.activity.animator;
        Objects2.checkNotNull(animator);
        animator.setDuration(1000);
        ObjectAnimator animator2 = this.activity.animator;
        Objects2.checkNotNull(animator2);
        animator2.addListener(new ActivityAnimatorListener(this.activity, 1));
        ObjectAnimator animator3 = this.activity.animator;
        if (animator3 != null) {
            animator3.start();
        }
        return Unit.INSTANCE;
    }
}
