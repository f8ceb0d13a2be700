/*
 * On ACTION_UP, passes dismisser and two weakly held views to AdUtil.track. It then forwards every
 * event to the touch listener the second view had when this listener was built. The weak
 * references let either view be garbage-collected, and once one is gone, tracking stops but
 * forwarding continues.
 */
package map.mobile.number.caller.id.blocker;

import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.WeakReference;

public final class OutsideTouchListener implements View.OnTouchListener {
    public final boolean enabled;
    public final View.OnTouchListener delegate;
    public final CodelessEventMapping dismisser;
    public final WeakReference primaryRef;
    public final WeakReference secondaryRef;

    public OutsideTouchListener(CodelessEventMapping dismisser, View view, View view2) {
        this.dismisser = dismisser;
        this.secondaryRef = new WeakReference(view2);
        this.primaryRef = new WeakReference(view);
        // The existing listener is captured once, at construction.
        this.delegate = TextUtils2.getTouchListener(view2);
        this.enabled = true;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        Objects2.checkParameterNotNull(view, "view");
        Objects2.checkParameterNotNull(motionEvent, "motionEvent");
        View view2 = (View) this.primaryRef.get();
        View view3 = (View) this.secondaryRef.get();
        if (view2 != null && view3 != null && motionEvent.getAction() == MotionEvent.ACTION_UP) {
            AdUtil.track(this.dismisser, view2, view3);
        }
        View.OnTouchListener onTouchListener = this.delegate;
        // With no delegate this returns false, so the event is left unconsumed. Otherwise the
        // delegate decides.
        return onTouchListener != null && onTouchListener.onTouch(view, motionEvent);
    }
}
