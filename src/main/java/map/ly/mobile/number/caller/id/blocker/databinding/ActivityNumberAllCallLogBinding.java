/*
 * Holds the views of the page that shows one number's full call log: the list, the back icon and
 * the title bar. The constructor only stores them, and getRoot returns the outer ConstraintLayout.
 */
package map.ly.mobile.number.caller.id.blocker.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of activity_number_all_call_log, one number's full call log; ViewBindingFactory (kind 7) binds it. */
public final class ActivityNumberAllCallLogBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView callLogListNacl;
    public final ImageView ivBackNacl;
    public final LinearLayout titleBarNacl;

    /**
     * Stores the arguments without lookups or null checks, so each must already be the matching
     * view, in this order.
     */
    public ActivityNumberAllCallLogBinding(ConstraintLayout rootView, RecyclerView callLogListNacl, ImageView ivBackNacl,
                                           LinearLayout titleBarNacl) {
        this.rootView = rootView;
        this.callLogListNacl = callLogListNacl;
        this.ivBackNacl = ivBackNacl;
        this.titleBarNacl = titleBarNacl;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
