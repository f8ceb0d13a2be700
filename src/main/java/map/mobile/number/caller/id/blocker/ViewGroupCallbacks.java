/*
 * Callbacks that each receive a ViewGroup, for binding, refreshing and detaching it.
 */
package map.mobile.number.caller.id.blocker;

import android.view.ViewGroup;

public interface ViewGroupCallbacks {
    void onBind(ViewGroup vg);

    void onRefresh(ViewGroup vg);

    void onDetach(ViewGroup vg);
}
