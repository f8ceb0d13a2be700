/*
 * On animation end, clears the view's animator and, if the view is still running but hasStarted is
 * false, posts resetRunnable after 300 ms.
 */
package map.mobile.number.caller.id.blocker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import map.ly.mobile.number.caller.id.blocker.ui.view.SplashLoopProgressView;

public final class SplashLoopAnimatorListener extends AnimatorListenerAdapter {

    public final SplashLoopProgressView view;

    public SplashLoopAnimatorListener(SplashLoopProgressView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        Objects2.checkParameterNotNull(animation, "animation");
        // The reference is cleared first, so no finished animator stays on the view.
        view.animator = null;
        if (view.isRunning && !view.hasStarted) {
            view.postDelayed(view.resetRunnable, 300L);
        }
    }
}
