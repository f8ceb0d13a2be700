/*
 * Carries the root and four child views of one friend row, so the adapter sets the avatar, the
 * selection mark and the texts through fields.
 */
package map.ly.mobile.number.caller.id.blocker.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.view.RoundedImageView;

/** View binding of item_realtime_friend: one friend of the friends map's list; MapFriendAdapter binds it. */
public final class ItemRealtimeFriendBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RoundedImageView ivAvatar;
    public final ImageView ivSelected;
    public final TextView tvAvatar;
    public final TextView tvName;

    /**
     * Stores the views it is given without checking them, so the creator must find each child and
     * pass them in this parameter order.
     */
    public ItemRealtimeFriendBinding(ConstraintLayout rootView, RoundedImageView ivAvatar, ImageView ivSelected, TextView tvAvatar, TextView tvName) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivSelected = ivSelected;
        this.tvAvatar = tvAvatar;
        this.tvName = tvName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
