package map.ly.mobile.number.caller.id.blocker.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of activity_realtime_locator: the friends map; RealtimeLocatorAction binds it. */
public final class ActivityRealtimeLocatorBinding implements ViewBinding {
    public final ConstraintLayout a;
    public final ConstraintLayout b;
    public final FrameLayout c;
    public final View d;
    public final LinearLayout e;
    public final Button f;
    public final ConstraintLayout g;
    public final ConstraintLayout h;
    public final ConstraintLayout i;
    public final ImageView j;
    public final ImageView k;
    public final ImageView l;
    public final ImageView m;
    public final AppCompatImageView n;
    public final AppCompatImageView o;
    public final ImageView p;
    public final AppCompatImageView q;
    public final ImageView r;
    public final ImageView s;
    public final ImageView t;
    public final IncludeBottomNativeNoMediaAdHolderLayoutBinding u;
    public final RecyclerView v;
    public final TextView w;
    public final AppCompatTextView x;
    public final AppCompatTextView y;
    public final TextView z;
    public final TextView A;
    public final AppCompatTextView B;
    public final AppCompatImageView ivRefresh;
    public final TextView tvAddress;
    public final ImageView ivEdit;
    public final ImageView ivDelete;
    public final AppCompatTextView friendNameText;
    public final ConstraintLayout map;

    public ActivityRealtimeLocatorBinding(ConstraintLayout a, ConstraintLayout b, FrameLayout c, View d, LinearLayout e, Button f, ConstraintLayout g, ConstraintLayout h, ConstraintLayout i, ImageView j, ImageView k, ImageView l, ImageView m, AppCompatImageView n, AppCompatImageView o, ImageView p, AppCompatImageView q, ImageView r, ImageView s, ImageView t, IncludeBottomNativeNoMediaAdHolderLayoutBinding u, RecyclerView v, TextView w, AppCompatTextView x, AppCompatTextView y, TextView z, TextView A, AppCompatTextView B) {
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
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
        this.A = A;
        this.B = B;
        this.ivRefresh = q;
        this.tvAddress = w;
        this.ivEdit = m;
        this.ivDelete = l;
        this.friendNameText = B;
        this.map = h;
    }

    @Override
    public ConstraintLayout getRoot() {
        return a;
    }
}
