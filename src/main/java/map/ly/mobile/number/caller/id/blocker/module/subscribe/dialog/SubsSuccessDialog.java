package map.ly.mobile.number.caller.id.blocker.module.subscribe.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import map.ly.mobile.number.caller.id.blocker.ui.view.base.BaseDialogFragment;
import map.mobile.number.caller.id.blocker.R;
import map.mobile.number.caller.id.blocker.ViewClickListener2;

/** Tells the user the subscription went through; its button closes the page that opened it. */
public final class SubsSuccessDialog extends BaseDialogFragment<Object> {
    /** The page's SubsDialogListener; the button hands the close to it. */
    public Object listener;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_subs_success, container, false);
        root.findViewById(R.id.btn_subs_success_ok).setOnClickListener(new ViewClickListener2(this, 24));
        return root;
    }
}
