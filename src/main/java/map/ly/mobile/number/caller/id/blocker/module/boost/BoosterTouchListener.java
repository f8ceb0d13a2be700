/*
 * Touch handler for the inner knob. It asks the knob's parent not to intercept the gesture and
 * turns a lifted finger into a click on the knob.
 */
package map.ly.mobile.number.caller.id.blocker.module.boost;

import android.view.MotionEvent;
import android.view.View;

public final class BoosterTouchListener
        implements View.OnTouchListener {
    public final BoosterActivity activity;

    public BoosterTouchListener(BoosterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        activity.mInBoost.getParent().requestDisallowInterceptTouchEvent(true);

        // 1 == MotionEvent.ACTION_UP
        if (motionEvent.getAction() == 1) {
            activity.mInBoost.performClick();
        }
        // Returning false leaves the event unconsumed, so the knob view's own touch handling still
        // runs.
        return false;
    }
}
