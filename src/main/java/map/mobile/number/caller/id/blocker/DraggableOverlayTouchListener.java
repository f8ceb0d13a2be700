/*
 * Lets an overlay view be dragged around the screen and stores where it was dropped. The fields
 * overlayView, windowManager and layoutParams are set from outside, and the listener writes the
 * new position straight into layoutParams before passing it to windowManager.
 */
package map.mobile.number.caller.id.blocker;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import map.ly.mobile.number.caller.id.blocker.module.LocatorApp;

/**
 * An implementation of {@link View.OnTouchListener} that lets a {@code View} be dragged
 * and saves its position when it is released.
 */
public final class DraggableOverlayTouchListener implements View.OnTouchListener {
    public int savedState;
    public View overlayView;
    public WindowManager windowManager;
    /**
     * Must be set before the first MOVE or UP, since both use its x and y without a null check.
     */
    public WindowManager.LayoutParams layoutParams;

    public float mTouchX;
    public float mTouchY;
    public float mInitX;
    public TextView numberView, titleView, reasonView;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (overlayView == null) {
            return false;
        }
        Rect rect = new Rect();
        overlayView.getWindowVisibleDisplayFrame(rect);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Records where the finger sits inside the view, so the drag keeps that offset
                // instead of snapping the view's corner to the finger.
                mTouchX = event.getX();
                mTouchY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Both coordinates are written with commit(), as two separate edits, on each
                // release.
                AppUtils3.editPrefs(LocatorApp.instance).putInt("caller_id_x", layoutParams.x).commit();
                AppUtils3.editPrefs(LocatorApp.instance).putInt("caller_id_y", layoutParams.y).commit();
                break;
            case MotionEvent.ACTION_MOVE:
                mInitX = event.getRawX();
                float rawY = event.getRawY();
                // The new corner is the raw screen point minus the grab offset: a raw X of 500
                // with a grab at 40 puts x at 460.
                layoutParams.x = (int) (mInitX - mTouchX);
                layoutParams.y = (int) (rawY - mTouchY);
                windowManager.updateViewLayout(overlayView, layoutParams);
                break;
        }

        // Once an overlay is set, every event is reported as consumed, including actions the
        // switch ignores.
        return true;
    }
}
