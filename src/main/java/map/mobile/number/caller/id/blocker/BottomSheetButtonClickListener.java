package map.mobile.number.caller.id.blocker;

import android.view.View;

import map.ly.mobile.number.caller.id.blocker.module.main.MainActivity;
import map.ly.mobile.number.caller.id.blocker.ui.view.BottomSheetWithNativeAdDialogWithHolder;

/**
 * One listener class serves both buttons: type 0 exits, and any other type closes the sheet.
 */
public final class BottomSheetButtonClickListener implements View.OnClickListener {

    public final int buttonType;

    public final BottomSheetWithNativeAdDialogWithHolder holder;

    public BottomSheetButtonClickListener(BottomSheetWithNativeAdDialogWithHolder holder, int buttonType) {
        this.buttonType = buttonType;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        BottomSheetWithNativeAdDialogWithHolder dialog = this.holder;
        switch (buttonType) {
            // The sheet is dismissed even without an exit callback. Logging and leaving the
            // activity happen only when a callback is set.
            case 0:
                dialog.dismiss();
                AccountCheckTask accountCheckTask = dialog.exitCallback;
                if (accountCheckTask != null) {
                    YouTubeAdDownloader.trackKeyValueEvent("exit_dialog_click", "exit");
                    MainActivity.callSuperOnBackPressed(accountCheckTask.activity);
                }
                break;
            // Without an exit callback this button does nothing, not even dismiss.
            default:
                if (dialog.exitCallback != null) {
                    YouTubeAdDownloader.trackKeyValueEvent("exit_dialog_click", "close");
                    dialog.dismiss();
                }
                break;
        }
    }
}
