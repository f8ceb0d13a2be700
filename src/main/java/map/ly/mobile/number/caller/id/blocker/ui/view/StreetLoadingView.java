package map.ly.mobile.number.caller.id.blocker.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

/** The loading animation of the street view and subscription pages, started and stopped as the page goes. */
public class StreetLoadingView extends LottieAnimationView {
    public StreetLoadingView(Context context) {
        super(context);
    }

    public StreetLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Plays the animation from its start, looping. */
    public void startAnim() {
        setRepeatCount(-1);
        setProgress(0f);
        playAnimation();
    }

    /** Stops the animation where it is, without an ending animation. */
    public void stopAllNoAnim() {
        cancelAnimation();
    }

    /** Stops the animation and rewinds it to its first frame. */
    public void compressAll() {
        cancelAnimation();
        setProgress(0f);
    }

    /** Stops the animation and takes the view off the screen. */
    public void hide() {
        cancelAnimation();
        setVisibility(View.GONE);
    }
}
