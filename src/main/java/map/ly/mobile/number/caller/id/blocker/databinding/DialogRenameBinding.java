package map.ly.mobile.number.caller.id.blocker.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of dialog_rename: the rename dialog; FriendActionDialog binds it. */
public final class DialogRenameBinding implements ViewBinding {
    public final ConstraintLayout a;
    public final View b;
    public final AppCompatTextView c;
    public final AppCompatTextView d;
    public final AppCompatEditText e;
    public final AppCompatImageView f;
    public final AppCompatTextView g;

    public DialogRenameBinding(ConstraintLayout a, View b, AppCompatTextView c, AppCompatTextView d, AppCompatEditText e, AppCompatImageView f, AppCompatTextView g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }

    @Override
    public ConstraintLayout getRoot() {
        return a;
    }
}
