/*
 * Forwards each draw pass to every non-null listener stored in the tracker's drawListeners map
 * under the current activity's class. The task supplies both the tracker as controller and the
 * activity as data. Nothing happens when that class has no entry or an empty one.
 */
package map.mobile.number.caller.id.blocker;

import android.app.Activity;
import android.view.ViewTreeObserver;

import java.util.Collection;
import java.util.HashMap;

public final class DrawListenerDispatcher implements ViewTreeObserver.OnDrawListener {

    public final DispatchTask task;

    public DrawListenerDispatcher(DispatchTask task) {
        this.task = task;
    }

    @Override
    public final void onDraw() {
        DispatchTask task = this.task;
        HashMap listeners = (HashMap) ((ActivityTracker) task.controller).drawListeners.get(((Activity) task.data).getClass());
        if (listeners != null && !listeners.isEmpty()) {
            for (ViewTreeObserver.OnDrawListener listener : (Collection<ViewTreeObserver.OnDrawListener>) listeners.values()) {
                if (listener != null) {
                    listener.onDraw();
                }
            }
        }
    }
}
