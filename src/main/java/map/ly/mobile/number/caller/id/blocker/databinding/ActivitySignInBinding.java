package map.ly.mobile.number.caller.id.blocker.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of activity_sign_in: the real-time locator's sign-in screen; SignInViewFactory binds it. */
public final class ActivitySignInBinding implements ViewBinding {
    public final ConstraintLayout a;
    public final ConstraintLayout b;
    public final FrameLayout c;
    public final Button d;
    public final EditText e;
    public final ImageView f;
    public final IncludeBottomNativeNoMediaAdHolderLayoutBinding g;
    public final TextView h;
    public final View i;
    public final EditText deviceNameInput;
    public final TextView tvNameCount;

    public ActivitySignInBinding(ConstraintLayout a, ConstraintLayout b, FrameLayout c, Button d, EditText e, ImageView f, IncludeBottomNativeNoMediaAdHolderLayoutBinding g, TextView h, View i) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.deviceNameInput = e;
        this.tvNameCount = h;
    }

    @Override
    public ConstraintLayout getRoot() {
        return a;
    }
}
