package map.mobile.number.caller.id.blocker;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import map.ly.mobile.number.caller.id.blocker.module.callblocker.CallBlockerActivity;

/** Watches the manual blocked-number field: the positive button is enabled (and coloured) only while a number is typed. */
public final class NumberTextWatcher implements TextWatcher {
    public final CallBlockerActivity activity;
    public final int kind;

    public NumberTextWatcher(CallBlockerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        TextView positive = activity.titleView;
        if (positive == null) {
            return;
        }
        boolean hasNumber = s.toString().trim().length() > 0;
        positive.setEnabled(hasNumber);
        // The same grey the dialog starts with; blue once a number is typed.
        positive.setTextColor(hasNumber ? 0xFF1E88E5 : -5855578);
    }
}
