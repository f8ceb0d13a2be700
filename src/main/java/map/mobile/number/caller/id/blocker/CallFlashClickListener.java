/*
 * Routes clicks to a CallFlashAlertActivity, with the action code fixed at construction picking
 * which handler runs.
 */
package map.mobile.number.caller.id.blocker;

import android.view.View;

import map.ly.mobile.number.caller.id.blocker.module.callflash.CallFlashAlertActivity;

public final class CallFlashClickListener extends ClickListener {
    public final int action;
    public final CallFlashAlertActivity activity;

    public CallFlashClickListener(CallFlashAlertActivity callFlashAlertActivity, int i) {
        this.action = i;
        this.activity = callFlashAlertActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        CallFlashAlertActivity callFlashAlertActivity = this.activity;
        // Code 0 goes to the back handler; every other code, including 1, 2 and any unknown value,
        // passes the clicked view to onViewClicked.
        switch (i) {
            case 0:
                callFlashAlertActivity.onIvBackClicked();
                return;
            case 1:
                callFlashAlertActivity.onViewClicked(view);
                return;
            case 2:
                callFlashAlertActivity.onViewClicked(view);
                return;
            default:
                callFlashAlertActivity.onViewClicked(view);
                return;
        }
    }
}
