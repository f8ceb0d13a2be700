/*
 * Runs one of several UI actions on the call-flash alert activity, picked by an int given at
 * construction: a short permission-needed toast, a permission-denied confirm dialog, the flash
 * frequency mode dialog, or switching the activity into testing.
 */
package map.mobile.number.caller.id.blocker;

import android.widget.Toast;

import map.ly.mobile.number.caller.id.blocker.module.callflash.CallFlashAlertActivity;
import map.ly.mobile.number.caller.id.blocker.ui.fragment.FlashFrequencyModeDialogFragment;

public final class CallFlashRunnable implements Runnable {
    /**
     * Action selector read by run(); the switch shows which values share an action.
     */
    public final int type;
    public final CallFlashAlertActivity activity;

    public CallFlashRunnable(CallFlashAlertActivity callFlashAlertActivity, int i) {
        this.type = i;
        this.activity = callFlashAlertActivity;
    }

    @Override
    public final void run() {
        CallFlashAlertActivity callFlashAlertActivity = this.activity;
        // Values 0 and 4 give the same toast, 1 and 5 the same dialog, and 3 turns testing on.
        // Value 2 and every value the default catches (6 and up, and negatives) open the frequency
        // dialog.
        switch (this.type) {
            case 0:
                int i = CallFlashAlertActivity.DEFAULT_VALUE;
                Toast.makeText(callFlashAlertActivity.context, R.string.flash_perm_need_toast_, Toast.LENGTH_SHORT).show();
                return;
            case 1:
                PhoneUtils.showConfirmDialog(callFlashAlertActivity.context, R.string.flash_perm_deny_ask_, null);
                return;
            case 2:
                callFlashAlertActivity.getClass();
                callFlashAlertActivity.showDialog(new FlashFrequencyModeDialogFragment());
                return;
            case 3:
                callFlashAlertActivity.setTesting(true);
                return;
            case 4:
                Toast.makeText(callFlashAlertActivity.context, R.string.flash_perm_need_toast_, Toast.LENGTH_SHORT).show();
                return;
            case 5:
                PhoneUtils.showConfirmDialog(callFlashAlertActivity.context, R.string.flash_perm_deny_ask_, null);
                return;
            default:
                callFlashAlertActivity.getClass();
                callFlashAlertActivity.showDialog(new FlashFrequencyModeDialogFragment());
                return;
        }
    }
}
