/*
 * Shows a dialog fragment built from the dialog_contact_access_permission layout, at a width ratio
 * of 0.7777. onCreateView checks that four children exist, stores the positive and close buttons
 * in the binding, and wires them to DialogClickListener2 with codes 0 and 1. onDismiss calls
 * onClose on the PermissionDialogCallback when one is set.
 */
package map.ly.mobile.number.caller.id.blocker.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import map.mobile.number.caller.id.blocker.Objects2;
import map.mobile.number.caller.id.blocker.DialogClickListener2;
import map.mobile.number.caller.id.blocker.PermissionDialogCallback;
import map.mobile.number.caller.id.blocker.R;
import map.ly.mobile.number.caller.id.blocker.databinding.DialogContactAccessPermissionBinding;
import map.ly.mobile.number.caller.id.blocker.ui.view.base.BaseDialogFragment;

public final class ContactPermissionDialog extends BaseDialogFragment<PermissionDialogCallback> {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    public DialogContactAccessPermissionBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Objects2.checkParameterNotNull(inflater, "inflater");
        // Set on every onCreateView, before inflation, so any earlier value on this instance is
        // overwritten.
        this.widthRatio=0.7777f;
        View inflate=inflater.inflate(R.layout.dialog_contact_access_permission, container,false);
        // i tracks the id being looked up, so the exception names whichever view is missing; for
        // example, with no ib_close it reports R.id.ib_close.
        int i = R.id.btn_positive;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btn_positive);
        if (materialButton != null) {
            i = R.id.ib_close;
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(inflate, R.id.ib_close);
            if (imageButton != null) {
                i = R.id.tvDescDAward;
                // tvDescDAward and tv_title are checked for presence only and are not kept in the
                // binding.
                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tvDescDAward)) != null) {
                    i = R.id.tv_title;
                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_title)) != null) {
                        this.binding = new DialogContactAccessPermissionBinding((ConstraintLayout) inflate, materialButton, imageButton);
                        materialButton.setOnClickListener(new DialogClickListener2(this, 0));
                        DialogContactAccessPermissionBinding dialogContactAccessPermissionBinding = this.binding;
                        Objects2.checkNotNull(dialogContactAccessPermissionBinding);
                        dialogContactAccessPermissionBinding.ibClose.setOnClickListener(new DialogClickListener2(this, 1));
                        DialogContactAccessPermissionBinding dialogContactAccessPermissionBinding2 = this.binding;
                        Objects2.checkNotNull(dialogContactAccessPermissionBinding2);
                        ConstraintLayout root = dialogContactAccessPermissionBinding2.getRoot();
                        Objects2.checkExpressionNotNull(root, "getRoot(...)");
                        return root;
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Objects2.checkParameterNotNull(dialog, "dialog");
        super.onDismiss(dialog);
        // callback may be null. onClose runs on every dismissal, whichever way the dialog was
        // closed.
        PermissionDialogCallback permissionDialogCallback = this.callback;
        if (permissionDialogCallback != null) {
            permissionDialogCallback.onClose();
        }
    }
}
