package map.ly.mobile.number.caller.id.blocker.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of view_locator_info_window: a friend's marker info window; MarkerInfoWindowAdapter binds it. */
public final class ViewLocatorInfoWindowBinding implements ViewBinding {
    public final ConstraintLayout a;
    public final View b;
    public final ImageView c;
    public final TextView d;
    public final TextView e;
    public final TextView f;
    public final ConstraintLayout rootView;
    public final TextView tvTime;
    public final TextView tvAddress;
    public final TextView tvPower;
    public final ImageView ivPower;

    public ViewLocatorInfoWindowBinding(ConstraintLayout a, View b, ImageView c, TextView d, TextView e, TextView f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.rootView = a;
        this.tvTime = f;
        this.tvAddress = d;
        this.tvPower = e;
        this.ivPower = c;
    }

    @Override
    public ConstraintLayout getRoot() {
        return a;
    }
}
