/*
 * Once the welcome intro animation ends, switches the Lottie view to loop a fixed frame range. The
 * isAttached flag on the welcome view makes this switch happen only once.
 */
package map.mobile.number.caller.id.blocker;

import android.animation.Animator;

import com.airbnb.lottie.LottieAnimationView;

import map.ly.mobile.number.caller.id.blocker.ui.view.WelcomeAnimationView;

public final class WelcomeAnimationListener implements Animator.AnimatorListener {
	public final WelcomeAnimationView view;
	public final LottieAnimationView animationView;

	@Override
	public final void onAnimationCancel(Animator animation) {
	}

	@Override
	public final void onAnimationEnd(Animator animation) {
		// Setting the flag before replaying keeps this branch from running again on later end
		// events.
		if (!this.view.isAttached) {
			this.view.isAttached = true;
			LottieAnimationView lottieView = this.animationView;
			// loop the frame range 49..73 after the intro has played once
			lottieView.setMinAndMaxFrame(49, 73);
			// A repeat count of -1 makes Lottie repeat without end.
			lottieView.setRepeatCount(-1);
			lottieView.playAnimation();
		}

	}

	@Override
	public final void onAnimationRepeat(Animator animation) {
	}

	@Override
	public final void onAnimationStart(Animator animation) {
	}

	public WelcomeAnimationListener(WelcomeAnimationView view, LottieAnimationView animationView) {
		this.view = view;
		this.animationView = animationView;
	}
}
