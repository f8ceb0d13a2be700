/*
 * Touch listener that forwards each event to one of three targets chosen by type. Type 0 goes to
 * AndroidWebViewContainer's static handler, type 1 goes to DragStartHelper.onTouch, and any other
 * value goes to MRAIDAdWidget's static handler. The target is cast on every event, so it must
 * match the type given at construction or a ClassCastException is thrown.
 */
package map.mobile.number.caller.id.blocker;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.DragStartHelper;

import com.unity3d.ads.adplayer.AndroidWebViewContainer;
import com.vungle.ads.internal.ui.view.MRAIDAdWidget;

public final class DelegatingTouchListener implements View.OnTouchListener {
    public final int type;
    public final Object target;

    public DelegatingTouchListener(Object object, int n) {
        this.type = n;
        this.target = object;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.type) {
            default: {
                return MRAIDAdWidget.a((MRAIDAdWidget)this.target, view, motionEvent);
            }
            case 0: {
                return AndroidWebViewContainer.a((AndroidWebViewContainer)this.target, view, motionEvent);
            }
            case 1: 
        }
        return ((DragStartHelper)this.target).onTouch(view, motionEvent);
    }
}
