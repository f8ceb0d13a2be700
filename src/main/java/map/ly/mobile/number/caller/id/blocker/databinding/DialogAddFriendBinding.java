/*
 * Inflates the add-friend dialog layout and resolves its six required child views into final
 * fields, throwing a NullPointerException as soon as any one is absent. inflate builds the tree
 * with no parent, then bind looks up each id in turn and passes the results to the constructor.
 * Five extra names (avatarView, avatarText, nameText, descriptionText, confirmButton) point at the
 * same view objects as borderView, tvColoredName, tvName, tvDesc and tvConfirm, so a change made
 * through either name acts on one shared view.
 */
package map.ly.mobile.number.caller.id.blocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.view.RoundedImageView;
import map.mobile.number.caller.id.blocker.R;

/** View binding of dialog_add_friend: the friend-added / friend-request dialog (AddFriendDialog). */
public final class DialogAddFriendBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView closeView;
    public final RoundedImageView borderView;
    public final TextView tvColoredName;
    public final TextView tvName;
    public final TextView tvDesc;
    public final TextView tvConfirm;
    public final RoundedImageView avatarView;
    public final TextView avatarText;
    public final TextView nameText;
    public final TextView descriptionText;
    public final TextView confirmButton;

    public DialogAddFriendBinding(ConstraintLayout rootView, ImageView closeView, RoundedImageView borderView, TextView tvColoredName, TextView tvName, TextView tvDesc, TextView tvConfirm) {
        this.rootView = rootView;
        this.closeView = closeView;
        this.borderView = borderView;
        this.tvColoredName = tvColoredName;
        this.tvName = tvName;
        this.tvDesc = tvDesc;
        this.tvConfirm = tvConfirm;
        // From here on each field is an alias of an earlier one: setting text or visibility
        // through nameText acts on the same TextView as tvName.
        this.avatarView = borderView;
        this.avatarText = tvColoredName;
        this.nameText = tvName;
        this.descriptionText = tvDesc;
        this.confirmButton = tvConfirm;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogAddFriendBinding inflate(LayoutInflater inflater) {
        // With a null parent and attach false, the XML root's layout_* attributes are not turned
        // into layout params here; whatever container later holds the root provides them.
        return bind(inflater.inflate(R.layout.dialog_add_friend, (ViewGroup) null, false));
    }

    public static DialogAddFriendBinding bind(View rootView) {
        // Lookups run in layout order and stop at the first missing id. The exception message
        // carries that id's resource name, for example iv_close's name when the close icon is
        // absent, so the failing view is identified rather than just reported as null.
        ImageView closeView = ViewBindings.findChildViewById(rootView, R.id.iv_close);
        if (closeView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_close)));
        }
        RoundedImageView borderView = ViewBindings.findChildViewById(rootView, R.id.view_border);
        if (borderView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.view_border)));
        }
        TextView tvColoredName = ViewBindings.findChildViewById(rootView, R.id.tv_colored_name);
        if (tvColoredName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_colored_name)));
        }
        TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
        if (tvName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_name)));
        }
        TextView tvDesc = ViewBindings.findChildViewById(rootView, R.id.tv_desc);
        if (tvDesc == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_desc)));
        }
        TextView tvConfirm = ViewBindings.findChildViewById(rootView, R.id.tv_confirm);
        if (tvConfirm == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_confirm)));
        }
        // The cast assumes the layout's root element is a ConstraintLayout; any other root type
        // throws ClassCastException here, not the NullPointerException above.
        return new DialogAddFriendBinding((ConstraintLayout) rootView, closeView, borderView, tvColoredName, tvName, tvDesc, tvConfirm);
    }
}
