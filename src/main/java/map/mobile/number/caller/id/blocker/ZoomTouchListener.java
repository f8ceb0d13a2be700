package map.mobile.number.caller.id.blocker;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import map.ly.mobile.number.caller.id.blocker.ui.view.ZoomInTextView;

public final class ZoomTouchListener implements View.OnTouchListener {
    public final ZoomInTextView zoomView;

    public ZoomTouchListener(ZoomInTextView zoomInTextView) {
        this.zoomView = zoomInTextView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        View view2 = this.zoomView;
        // The 90% scale gives a pressed look, and the parent may not intercept,
        // so a scrolling parent cannot take the gesture.
        if (action == MotionEvent.ACTION_DOWN) {
            view2.getParent().requestDisallowInterceptTouchEvent(true);
            view.setScaleX(0.9f);
            view.setScaleY(0.9f);
        } else if (action != MotionEvent.ACTION_UP) {
            // UP and CANCEL restore the scale. MOVE restores it only once the finger passes the
            // bounds plus touch slop.
            if (action != MotionEvent.ACTION_MOVE) {
                if (action != MotionEvent.ACTION_CANCEL) {
                    return false;
                }
            } else if (motionEvent.getX() < (-((float) ViewConfiguration.get(view2.getContext()).getScaledTouchSlop())) || motionEvent.getY() < (-((float) ViewConfiguration.get(view2.getContext()).getScaledTouchSlop())) || motionEvent.getX() >= ((float) ((view.getRight() - view.getLeft()) + ViewConfiguration.get(view2.getContext()).getScaledTouchSlop())) || motionEvent.getY() >= ((float) ((view.getBottom() - view.getTop()) + ViewConfiguration.get(view2.getContext()).getScaledTouchSlop()))) {
                // the finger left the view, so drop the pressed look
                view.setScaleX(1.0f);
                view.setScaleY(1.0f);
                view2.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        }
        view2.getParent().requestDisallowInterceptTouchEvent(false);
        view.setScaleX(1.0f);
        view.setScaleY(1.0f);
        // Always false, so the view's own click handling still receives the event.
        return false;
    }
}
