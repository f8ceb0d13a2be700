/*
 * Inflates the one-message dialog layout and binds its OK button, close icon, message text and
 * title text. inflate passes no parent, so the root gets no parent layout params. bind then looks
 * up the four ids and either returns the binding or throws.
 */
package map.ly.mobile.number.caller.id.blocker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import map.mobile.number.caller.id.blocker.R;

/** View binding of dialog_common, the one-message dialog (title, message, OK, close) of MessageDialog. */
public final class DialogCommonBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Button btnOk;
    public final ImageView ivClose;
    public final TextView tvMessage;
    public final TextView tvTitle;

    public DialogCommonBinding(ConstraintLayout rootView, Button btnOk, ImageView ivClose, TextView tvMessage, TextView tvTitle) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.ivClose = ivClose;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogCommonBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_common, null, false));
    }

    public static DialogCommonBinding bind(View view) {
        // The nested checks run OK, close, message, title, and the first null ends the chain. id
        // then holds that view's id, so a missing tvMessageDc produces a message naming that
        // resource.
        int id = R.id.btnOkDc;
        Button ok = ViewBindings.findChildViewById(view, id);
        if (ok != null) {
            id = R.id.ivCloseDc;
            ImageView close = ViewBindings.findChildViewById(view, id);
            if (close != null) {
                id = R.id.tvMessageDc;
                TextView message = ViewBindings.findChildViewById(view, id);
                if (message != null) {
                    id = R.id.tvTitleDc;
                    TextView title = ViewBindings.findChildViewById(view, id);
                    if (title != null) {
                        // Casting the given view assumes dialog_common's root is a
                        // ConstraintLayout; bind on any other root throws ClassCastException after
                        // all four lookups succeed.
                        return new DialogCommonBinding((ConstraintLayout) view, ok, close, message, title);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
