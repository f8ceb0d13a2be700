/*
 * Base global layout listener whose subclasses supply onLayoutChanged and can record layout in
 * laidOut.
 */
package map.mobile.number.caller.id.blocker;

import android.view.ViewTreeObserver;

public abstract class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public boolean laidOut;

    public abstract void onLayoutChanged();
}
