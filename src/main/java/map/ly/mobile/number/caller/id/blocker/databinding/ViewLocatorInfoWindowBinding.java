/*
 * Bundles the info window's root with its detail area, battery icon and address, battery and time
 * texts, so an adapter can fill them without id lookups.
 */
package map.ly.mobile.number.caller.id.blocker.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of view_locator_info_window: a friend's marker info window; MarkerInfoWindowAdapter binds it. */
public final class ViewLocatorInfoWindowBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View clDetail;
    public final ImageView ivPower;
    public final TextView tvAddress;
    public final TextView tvPower;
    public final TextView tvTime;

    /**
     * clDetail is typed as a plain View, and every argument is stored as given with no null check.
     */
    public ViewLocatorInfoWindowBinding(ConstraintLayout rootView, View clDetail, ImageView ivPower, TextView tvAddress, TextView tvPower, TextView tvTime) {
        this.rootView = rootView;
        this.clDetail = clDetail;
        this.ivPower = ivPower;
        this.tvAddress = tvAddress;
        this.tvPower = tvPower;
        this.tvTime = tvTime;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
