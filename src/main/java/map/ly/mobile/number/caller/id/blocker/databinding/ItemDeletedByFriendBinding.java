package map.ly.mobile.number.caller.id.blocker.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.view.RoundedImageView;

/** View binding of item_deleted_by_friend: one friend who deleted this user; DeletedByFriendAdapter binds it. */
public final class ItemDeletedByFriendBinding implements ViewBinding {
    public final ConstraintLayout a;
    public final RoundedImageView b;
    public final TextView c;
    public final TextView d;

    public ItemDeletedByFriendBinding(ConstraintLayout a, RoundedImageView b, TextView c, TextView d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public ConstraintLayout getRoot() {
        return a;
    }
}
