/*
 * Holds the rename dialog's root, edit background, cancel and confirm text buttons, name input and
 * clear icon, all set by the constructor. The class adds no listeners, text or behaviour, so any
 * reaction to typing or taps lives with the code that builds it.
 */
package map.ly.mobile.number.caller.id.blocker.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of dialog_rename: the rename dialog; FriendActionDialog binds it. */
public final class DialogRenameBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View bgEdit;
    public final AppCompatTextView btnCancelFl;
    public final AppCompatTextView btnStartSignFl;
    public final AppCompatEditText etName;
    public final AppCompatImageView ivClear;

    public DialogRenameBinding(ConstraintLayout rootView, View bgEdit, AppCompatTextView btnCancelFl,
                               AppCompatTextView btnStartSignFl, AppCompatEditText etName, AppCompatImageView ivClear) {
        this.rootView = rootView;
        this.bgEdit = bgEdit;
        this.btnCancelFl = btnCancelFl;
        this.btnStartSignFl = btnStartSignFl;
        this.etName = etName;
        this.ivClear = ivClear;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout passed to the constructor, unchanged.
        return rootView;
    }
}
