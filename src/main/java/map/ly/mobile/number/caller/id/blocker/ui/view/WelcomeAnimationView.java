/*
 * Hosts one full-size Lottie animation, frames 0 to 49 loaded from assets, which plays once
 * starting in the constructor. Playback is then paused and resumed in step with host lifecycle
 * events, window focus and window visibility. Each of these sources acts on its own, so the most
 * recent event wins. The view observes the lifecycle only while attached, and only when its
 * context is itself a LifecycleOwner.
 */
package map.ly.mobile.number.caller.id.blocker.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;

import map.mobile.number.caller.id.blocker.Objects2;
import map.mobile.number.caller.id.blocker.WelcomeAnimationListener;

public final class WelcomeAnimationView extends FrameLayout implements LifecycleEventObserver {
    public final LottieAnimationView lottieView;
    public boolean isAttached;

    public WelcomeAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public final void onAttachedToWindow() {
        Lifecycle lifecycle;
        super.onAttachedToWindow();
        Context context = getContext();
        LifecycleOwner lifecycleOwner;
        // A context that is not itself a LifecycleOwner leaves the view without lifecycle
        // observation; focus and visibility callbacks still drive playback.
        if (context instanceof LifecycleOwner) {
            lifecycleOwner = (LifecycleOwner) context;
        } else {
            lifecycleOwner = null;
        }
        if (lifecycleOwner != null && (lifecycle = lifecycleOwner.getLifecycle()) != null) {
            lifecycle.addObserver(this);
        }
        // Playback starts on attach only if the view is visible and
        // already focused.
        if (getVisibility() == View.VISIBLE && hasWindowFocus()) {
            lottieView.resumeAnimation();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        Lifecycle lifecycle;
        Context context = getContext();
        LifecycleOwner lifecycleOwner;
        if (context instanceof LifecycleOwner) {
            lifecycleOwner = (LifecycleOwner) context;
        } else {
            lifecycleOwner = null;
        }
        if (lifecycleOwner != null && (lifecycle = lifecycleOwner.getLifecycle()) != null) {
            // Unregistering on detach keeps the lifecycle from holding and calling this view after
            // it leaves the window.
            lifecycle.removeObserver(this);
        }
        lottieView.pauseAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        Objects2.checkParameterNotNull(source, "source");
        Objects2.checkParameterNotNull(event, "event");
        // Ordinals: 1 ON_START, 2 ON_RESUME, 3 ON_PAUSE, 4 ON_STOP.
        int state = event.ordinal();
        LottieAnimationView lottieAnimationView = lottieView;
        switch (state) {
            case 2:
            case 1:
                lottieAnimationView.resumeAnimation();
                return;
            case 3:
            case 4:
                lottieAnimationView.pauseAnimation();
                return;
            // ON_CREATE, ON_DESTROY and ON_ANY leave playback as it is.
            default:
                return;
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        LottieAnimationView lottieAnimationView = lottieView;
        // Losing focus, for instance to a dialog, pauses even while the lifecycle is resumed.
        if (hasWindowFocus) {
            lottieAnimationView.resumeAnimation();
            return;
        }
        lottieAnimationView.pauseAnimation();
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        LottieAnimationView lottieAnimationView = lottieView;
        // Every other visibility takes the pausing path.
        if (visibility == View.VISIBLE) {
            lottieAnimationView.resumeAnimation();
            return;
        }
        lottieAnimationView.pauseAnimation();
    }

    public WelcomeAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LottieAnimationView animationView = new LottieAnimationView(context);
        // -1 is MATCH_PARENT for both width and height.
        animationView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        animationView.setAnimation("anim_welcome/data.json");
        animationView.setImageAssetsFolder("anim_welcome/images");
        animationView.setMinAndMaxFrame(0, 49);
        animationView.setRepeatCount(0);
        // The listener is given both this view and the animation view.
        animationView.addAnimatorListener(new WelcomeAnimationListener(this, animationView));
        this.lottieView = animationView;
        addView(this.lottieView);
        // Playback begins before the view is attached; the resume calls in the attach and focus
        // handlers continue from the current frame.
        this.lottieView.playAnimation();
    }
}
