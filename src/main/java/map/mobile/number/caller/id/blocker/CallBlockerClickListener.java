/*
 * One listener class serves two actions of the call blocker dialog, chosen by mode. Mode 0 hides
 * the keyboard and dismisses the dialog. Any other mode dismisses the dialog, adds the typed
 * number to the blacklist and reloads the activity's blocked list.
 */
package map.mobile.number.caller.id.blocker;

import android.view.View;

import map.ly.mobile.number.caller.id.blocker.module.callblocker.CallBlockerActivity;

public final class CallBlockerClickListener implements View.OnClickListener {
    public final CallBlockerActivity activity;
    public final int mode;



    @Override
    public final void onClick(View view) {
        CallBlockerActivity target = this.activity;

        switch (mode) {
            case 0:
                target.getClass();
                PhoneUtils.hideKeyboard(view);
                target.blockerDialog.dismiss();
                return;
            default:
                target.blockerDialog.dismiss();
                PhoneUtils.hideKeyboard(view);
                String number = target.phoneEditText.getText().toString();
                String name = target.nameEditText.getText().toString();

                // An empty name falls back to the number, so number "12345" with a blank name is
                // stored with "12345" as its label.
                PhoneUtils.addToBlacklist(target, number, name.length() == 0 ? number : name);
                // Reloading after the insert makes the list show the new entry.
                target.loadBlockedNumbers();
        }
    }

    public CallBlockerClickListener(CallBlockerActivity activity, int opCode) {
        this.mode = opCode;
        this.activity = activity;
    }


}
