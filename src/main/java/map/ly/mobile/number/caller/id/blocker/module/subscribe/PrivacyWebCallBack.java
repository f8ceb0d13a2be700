/*
 * Shows the privacy policy in an AlertDialog built around a new AppWebView for each call, and
 * destroys that web view from the dialog's dismiss listener, so every opened page releases its own
 * view.
 */
package map.ly.mobile.number.caller.id.blocker.module.subscribe;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;

import androidx.appcompat.app.AlertDialog;

import map.mobile.number.caller.id.blocker.AppWebView;
import map.mobile.number.caller.id.blocker.R;

/** Opens the privacy policy web view in a dialog, closed by its button and destroyed on dismiss. */
public final class PrivacyWebCallBack {
    private PrivacyWebCallBack() {
    }

    public static void openPrivacy(Activity activity, boolean cancelable) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        AppWebView webView = new AppWebView(activity);
        // The close button has no listener of its own, so AlertDialog's default click dismisses
        // the dialog, which runs the destroy below.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(webView)
                .setPositiveButton(R.string.promote_close, null)
                .setCancelable(cancelable)
                .setOnDismissListener(d -> webView.destroy())
                .create();
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();
        // -1 as an ARGB int is 0xFFFFFFFF, opaque white, behind the page.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(-1));
    }
}
