package map.ly.mobile.number.caller.id.blocker.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/** View binding of activity_add_friend: the add-friend screen (send or enter a share code); AddFriendAction binds it. */
public final class ActivityAddFriendBinding implements ViewBinding {
    public final ConstraintLayout a;
    public final ConstraintLayout b;
    public final FrameLayout c;
    public final Button d;
    public final Button e;
    public final EditText f;
    public final Group g;
    public final Group h;
    public final ImageView i;
    public final ImageView j;
    public final IncludeBottomNativeNoMediaAdHolderLayoutBinding k;
    public final TextView l;
    public final TextView m;
    public final TextView n;
    public final TextView o;
    public final View p;
    public final View q;
    public final View r;
    public final EditText etCode;
    public final TextView tvCodeHint;
    public final Button btnAdd;
    /** The share code text (tv_code), sized to fit its box. */
    public final TextView nameView;
    /** The share code's box (view_send_bg), whose width the code text is fitted to. */
    public final View container;

    public ActivityAddFriendBinding(ConstraintLayout a, ConstraintLayout b, FrameLayout c, Button d, Button e, EditText f, Group g, Group h, ImageView i, ImageView j, IncludeBottomNativeNoMediaAdHolderLayoutBinding k, TextView l, TextView m, TextView n, TextView o, View p, View q, View r) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.etCode = f;
        this.tvCodeHint = m;
        this.btnAdd = e;
        this.nameView = l;
        this.container = r;
    }

    @Override
    public ConstraintLayout getRoot() {
        return a;
    }
}
