/*
 * Copies each animation frame's value into the splash progress view and redraws it; the animator
 * must produce Float values or the cast throws.
 */
package map.mobile.number.caller.id.blocker

import android.animation.ValueAnimator
import map.ly.mobile.number.caller.id.blocker.ui.view.SplashLoopProgressView

class SplashLoopUpdateListener(val view: SplashLoopProgressView) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.progress = animation.animatedValue as Float
        view.invalidate()
    }
}
