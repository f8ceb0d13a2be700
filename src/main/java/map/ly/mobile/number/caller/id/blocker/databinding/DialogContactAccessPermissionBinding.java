/*
 * Holds the permission dialog's confirm button and close button alongside its root, set once by
 * the constructor, with no inflate or bind helper.
 */
package map.ly.mobile.number.caller.id.blocker.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/** View binding of dialog_contact_access_permission (ContactPermissionDialog looks the views up itself). */
public final class DialogContactAccessPermissionBinding implements ViewBinding {
    /**
     * rootView is private, unlike the buttons, so outside code reaches the root only through
     * getRoot.
     */
    private final ConstraintLayout rootView;
    public final MaterialButton btnPositive;
    public final ImageButton ibClose;

    public DialogContactAccessPermissionBinding(ConstraintLayout rootView, MaterialButton btnPositive, ImageButton ibClose) {
        this.rootView = rootView;
        this.btnPositive = btnPositive;
        this.ibClose = ibClose;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
