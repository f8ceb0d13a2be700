/*
 * Holds one list row's root, rounded avatar, full-name text and short-name text, each supplied to
 * the constructor. The class performs no lookup, so the row's views must be found before it is
 * built.
 */
package map.ly.mobile.number.caller.id.blocker.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.view.RoundedImageView;

/** View binding of item_deleted_by_friend: one friend who deleted this user; DeletedByFriendAdapter binds it. */
public final class ItemDeletedByFriendBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * A RoundedImageView from the app's realtimelocator view package, not a platform widget.
     */
    public final RoundedImageView rivAvatar;
    public final TextView tvFullName;
    public final TextView tvName;

    public ItemDeletedByFriendBinding(ConstraintLayout rootView, RoundedImageView rivAvatar, TextView tvFullName, TextView tvName) {
        this.rootView = rootView;
        this.rivAvatar = rivAvatar;
        this.tvFullName = tvFullName;
        this.tvName = tvName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
