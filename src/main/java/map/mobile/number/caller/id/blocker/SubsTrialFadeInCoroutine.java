/*
 * Coroutine body that fades the subscription trial screen's fadeInView from transparent to opaque
 * over one second. create builds a fresh instance bound to the same activity for each new
 * continuation, and invoke runs it at once with Unit. The body has no suspension point, so it
 * finishes in one pass.
 */
package map.mobile.number.caller.id.blocker;

import android.animation.Animator;
import android.animation.ObjectAnimator;

import map.ly.mobile.number.caller.id.blocker.module.subscribe.SubsTrialActivity;

public final class SubsTrialFadeInCoroutine extends SuspendLambdaBase implements BinaryOperation {
    public final SubsTrialActivity activity;

    public SubsTrialFadeInCoroutine(SubsTrialActivity subsTrialActivity, Continuation2 continuation) {
        super(2, continuation);
        activity = subsTrialActivity;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new SubsTrialFadeInCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SubsTrialFadeInCoroutine) create((CoroutineScoped) obj, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineResults.throwOnFailure(obj);
        SubsTrialActivity subsTrialActivity = activity;
        // Skipped when the activity is finishing or destroyed, so no animator is created for a
        // screen that is going away.
        if (!subsTrialActivity.isFinishing() && !subsTrialActivity.isDestroyed()) {
            // The animator is stored on the activity, so the activity keeps a handle to the
            // running fade.
            subsTrialActivity.animator = ObjectAnimator.ofFloat(subsTrialActivity.getBinding().fadeInView, "alpha", 0.0f, 1.0f);
            ObjectAnimator animator = subsTrialActivity.animator;
            if (animator != null) {
                animator.setDuration(1000L);
            }
            Animator animator2 = subsTrialActivity.animator;
            if (animator2 != null) {
                // ActivityAnimatorListener with type 2 receives this fade's animator events. What
                // it does with them is defined in that class.
                animator2.addListener(new ActivityAnimatorListener(subsTrialActivity, 2));
            }
            ObjectAnimator animator3 = subsTrialActivity.animator;
            if (animator3 != null) {
                animator3.start();
            }
        }
        return Unit.INSTANCE;
    }
}
