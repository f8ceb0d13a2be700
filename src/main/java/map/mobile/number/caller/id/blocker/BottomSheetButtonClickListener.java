/*
 * Click handler shared by the buttons of the bottom sheet dialog, with buttonType choosing the
 * action. Type 0 dismisses the sheet and then runs its onExit callback; any other type closes the
 * sheet. Both paths log an exit_dialog_click event only when the sheet has an onExit callback.
 */
package map.mobile.number.caller.id.blocker;

import android.view.View;

import map.ly.mobile.number.caller.id.blocker.ui.view.BottomSheetWithNativeAdDialogWithHolder;

public final class BottomSheetButtonClickListener implements View.OnClickListener {

    /**
     * 0 selects the exit action; every other value selects the close action.
     */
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
            case 0:
                dialog.dismiss();
                // The sheet's exit action is what leaves the activity (MainActivity.callSuperOnBackPressed).
                Runnable exitCallback = dialog.onExit;
                if (exitCallback != null) {
                    AnalyticsHelper.trackKeyValueEvent("exit_dialog_click", "exit");
                    exitCallback.run();
                }
                break;
            default:
                // Unlike type 0, the close button leaves the sheet open when onExit is null.
                if (dialog.onExit != null) {
                    AnalyticsHelper.trackKeyValueEvent("exit_dialog_click", "close");
                    dialog.dismiss();
                }
                break;
        }
    }
}
