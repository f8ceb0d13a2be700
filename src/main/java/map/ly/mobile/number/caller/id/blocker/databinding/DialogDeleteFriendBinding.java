/*
 * Inflates the delete-friend confirmation layout and binds its cancel and delete text buttons.
 * inflate takes no parent, so the tree is built detached and handed to bind. bind checks each id
 * in turn and throws a NullPointerException naming the first one missing.
 */
package map.ly.mobile.number.caller.id.blocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import map.mobile.number.caller.id.blocker.R;

/** View binding of dialog_delete_friend: the delete-friend confirmation (FriendActionDialog). */
public final class DialogDeleteFriendBinding implements ViewBinding {
    /**
     * Named root here rather than rootView; getRoot returns it.
     */
    public final ConstraintLayout root;
    public final TextView tvCancel;
    public final TextView tvDelete;

    public DialogDeleteFriendBinding(ConstraintLayout root, TextView tvCancel, TextView tvDelete) {
        this.root = root;
        this.tvCancel = tvCancel;
        this.tvDelete = tvDelete;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static DialogDeleteFriendBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_delete_friend, (ViewGroup) null, false));
    }

    public static DialogDeleteFriendBinding bind(View rootView) {
        // Cancel is checked before delete, so if both are absent only tv_cancel is reported.
        TextView tvCancel = ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
        if (tvCancel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_cancel)));
        }
        TextView tvDelete = ViewBindings.findChildViewById(rootView, R.id.tv_delete);
        if (tvDelete == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_delete)));
        }
        // The root cast requires the layout's top element to be a ConstraintLayout.
        return new DialogDeleteFriendBinding((ConstraintLayout) rootView, tvCancel, tvDelete);
    }
}
