package map.mobile.number.caller.id.blocker;

import android.content.DialogInterface;

/**
 * One listener for several dialogs; kind picks the role: 0 marks the app-open ad's loading dialog
 * as shown (target an IconHolder over the AppOpenAdManager), 2 is the privacy dialog's close
 * button (target its AppWebView), 3 marks the update dialog as showing (target AppUpdateManager).
 */
public final class DialogClickListener implements DialogInterface.OnShowListener, ResultCallback5 {
    public final Object target;
    public final int kind;

    public DialogClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        switch (kind) {
            case 0:
                // AppOpenAdManager.cleanup takes the loading dialog down only while this is set.
                ((AppOpenAdManager) ((IconHolder) target).target).pendingShow = true;
                return;
            default:
                // Cleared again by the update dialog's dismiss listener.
                ((AppUpdateManager) target).isShowing.set(true);
                return;
        }
    }

    @Override
    public void deliver(AlertDialogWrapper dialog) {
        // The web view is destroyed by the dialog's dismiss listener.
        dialog.dismiss();
    }
}
