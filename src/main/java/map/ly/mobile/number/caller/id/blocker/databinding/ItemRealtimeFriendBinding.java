package map.ly.mobile.number.caller.id.blocker.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.view.RoundedImageView;

/** View binding of item_realtime_friend: one friend of the friends map's list; MapFriendAdapter binds it. */
public final class ItemRealtimeFriendBinding implements ViewBinding {
    public final ConstraintLayout a;
    public final RoundedImageView b;
    public final ImageView c;
    public final TextView d;
    public final TextView e;

    public ItemRealtimeFriendBinding(ConstraintLayout a, RoundedImageView b, ImageView c, TextView d, TextView e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override
    public ConstraintLayout getRoot() {
        return a;
    }
}
