/*
 * Handles taps on the two options of the add-blocked-number dialog, with mode choosing which
 * option this listener serves. In both cases the dialog is dismissed first, and nothing more
 * happens if it has no add handler. Otherwise a click event is logged and the handler's target, a
 * CallBlockerActivity, is driven directly. Mode 0 builds the manual-entry dialog on that activity,
 * and any other mode opens the contact picker for a result.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity;
import map.ly.mobile.number.caller.id.blocker.module.callblocker.CallBlockerActivity;
import map.ly.mobile.number.caller.id.blocker.module.callblocker.RequestBlockerAddDialog;
import map.ly.mobile.number.caller.id.blocker.module.callcontact.CallContactSelectedForBlockActivity;

public final class BlockerAddOptionClickListener implements View.OnClickListener {
    public final RequestBlockerAddDialog dialog;

    /**
     * 0 means manual entry; every other value falls to the default branch and opens the contact
     * picker.
     */
    public final int mode;

    public BlockerAddOptionClickListener(RequestBlockerAddDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                RequestBlockerAddDialog this0 = dialog;
                // Dismissed before the null check, so the dialog closes even when no handler is
                // set and the tap then does nothing else.
                this0.dismiss();
                AdManager addHandler = this0.addHandler;
                if (addHandler != null) {
                    AnalyticsHelper.trackKeyValueEvent("call_blocker_page_click", "add_number_manually");
                    // Assumes the handler's target is a CallBlockerActivity; any other target
                    // throws ClassCastException here.
                    CallBlockerActivity activity = (CallBlockerActivity) addHandler.target;
                    activity.getClass();
                    DialogBuilder dialog2 = new DialogBuilder(activity);
                    View view2 = LayoutInflater.from(dialog2.context).inflate(R.layout.dialog_blocker_manually_xml, null);
                    dialog2.setView(view2, true);
                    // The new dialog is stored on the activity, and each of the following lookups
                    // reads it back from that field.
                    activity.blockerDialog = dialog2.create();
                    AlertDialogWrapper dialogView = activity.blockerDialog;
                    View view5 = dialogView.view;
                    EditText findViewById = view5.findViewById(R.id.et_number);
                    // The number field, name field and positive button are all kept on the
                    // activity, which is also passed to the text watcher and click listeners
                    // created here.
                    activity.phoneEditText = findViewById;
                    findViewById.addTextChangedListener(new NumberTextWatcher(activity, 0));
                    AlertDialogWrapper dialogView2 = activity.blockerDialog;
                    View view6 = dialogView2.view;
                    EditText findViewById2 = view6.findViewById(R.id.et_name);
                    activity.nameEditText = findViewById2;
                    AlertDialogWrapper dialogView3 = activity.blockerDialog;
                    View view7 = dialogView3.view;
                    TextView cancelView = (TextView) view7.findViewById(R.id.tv_cancel);
                    // The shared click listener is attached in mode 0 to cancel and in mode 1 to
                    // the positive button.
                    cancelView.setOnClickListener(new CallBlockerClickListener(activity, 0));
                    AlertDialogWrapper dialogView4 = activity.blockerDialog;
                    View view8 = dialogView4.view;
                    TextView positiveButton = (TextView) view8.findViewById(R.id.tv_positive);
                    activity.titleView = positiveButton;
                    positiveButton.setOnClickListener(new CallBlockerClickListener(activity, 1));
                    TextView textView = activity.titleView;
                    // The positive button starts disabled and greyed out, with -5855578 being the
                    // ARGB int 0xFFA6A6A6, an opaque light grey.
                    textView.setEnabled(false);
                    TextView textView2 = activity.titleView;
                    textView2.setTextColor(-5855578);
                    return;
                }
                return;
            default:
                RequestBlockerAddDialog this02 = dialog;
                this02.dismiss();
                AdManager addHandler2 = this02.addHandler;
                if (addHandler2 != null) {
                    AnalyticsHelper.trackKeyValueEvent("call_blocker_page_click", "add_number_contacts");
                    CallBlockerActivity activity2 = (CallBlockerActivity) addHandler2.target;
                    BaseActivity browserOpener = activity2.activity;
                    Intent intent3 = new Intent(browserOpener, CallContactSelectedForBlockActivity.class);
                    // 34234 is the request code, so the picker's result comes back to the
                    // activity's onActivityResult under that code.
                    activity2.startActivityForResult(intent3, 34234);
                    return;
                }
                return;
        }
    }
}
