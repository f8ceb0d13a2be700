/*
 * Coroutine body that fades in the subscribe screen's back view over one second. It follows the
 * suspend-lambda pattern: invoke builds a fresh instance for the given continuation and runs
 * invokeSuspend at once. The body never suspends and always returns Unit.
 */
package map.mobile.number.caller.id.blocker;

import android.animation.ObjectAnimator;
import android.view.View;

import map.ly.mobile.number.caller.id.blocker.module.subscribe.SubscribeActivity;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class FadeInSubscribeCoroutine extends SuspendLambda implements Function2 {
    public final SubscribeActivity activity;

    public FadeInSubscribeCoroutine(SubscribeActivity subscribeActivity, Continuation2 continuation) {
        super(2, continuation);
        this.activity = subscribeActivity;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new FadeInSubscribeCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FadeInSubscribeCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        SubscribeActivity subscribeActivity = activity;
        // Skipped for pro users and when the activity is finishing or destroyed, so no animation
        // starts on a view that is going away.
        if (!subscribeActivity.isPro && !subscribeActivity.isFinishing() && !subscribeActivity.isDestroyed()) {
            View view = subscribeActivity.getBinding().subBack;
            float[] fArr = {0.0f, 1.0f};
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, "alpha", fArr);
            // The animator is stored on the activity before it is configured, and each later step
            // reads it back from that field.
            subscribeActivity.animator = ofFloat;
            Objects2.checkNotNull(ofFloat);
            // Alpha goes from 0 to 1 over 1000 ms, and the listener is attached in mode 3 before
            // the animation starts.
            ofFloat.setDuration(1000L);
            ObjectAnimator objectAnimator = subscribeActivity.animator;
            Objects2.checkNotNull(objectAnimator);
            objectAnimator.addListener(new ActivityAnimatorListener(subscribeActivity, 3));
            ObjectAnimator objectAnimator2 = subscribeActivity.animator;
            if (objectAnimator2 != null) {
                objectAnimator2.start();
            }
        }
        return Unit.INSTANCE;
    }
}
