/*
 * Runnable that does one of two jobs picked by type, and what its untyped fields hold depends on
 * that type. Type 0 closes a ShowRequest's dialog, clears adFailed on the dispatcher's
 * AppOpenAdManager owner, and reports flag to an optional LoadCallback. Any other type passes the
 * target, the request, extra as a URL string, and flag to TpatSender's static method.
 */
package map.mobile.number.caller.id.blocker;

import android.app.Dialog;
import android.content.Context;

import com.vungle.ads.internal.network.TpatRequest;
import com.vungle.ads.internal.network.TpatSender;

public final class DialogDismissOrTpatTask implements Runnable {
    public final int type;
    public final Object target;
    public final Object request;
    public final Object extra;
    public final boolean flag;

    public DialogDismissOrTpatTask(Object object, Object object2, Object object3, boolean bl, int n) {
        this.type = n;
        this.target = object;
        this.request = object2;
        this.extra = object3;
        this.flag = bl;
    }

    @Override
    public final void run() {
        switch (this.type) {
            default: {
                String url = (String)this.extra;
                boolean bl = this.flag;
                TpatSender.a((TpatSender)this.target, (TpatRequest)this.request, url, bl);
                return;
            }
            case 0: 
        }
        ShowRequest showRequest = (ShowRequest)this.request;
        CallbackDispatcher callbackDispatcher = (CallbackDispatcher)this.target;
        // Exceptions from the dialog step are printed and swallowed, so the flag reset and the
        // callback below still run.
        try {
            Dialog dialog = showRequest.dialog;
            Context context = dialog.getContext();
            // A showing dialog is dismissed only when its context is present and not restricted.
            // Otherwise it is made cancelable, including by touching outside it, so the user can
            // close it.
            if (dialog.isShowing()) {
                if (context != null && !context.isRestricted()) {
                    dialog.dismiss();
                } else {
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);
                }
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        ((AppOpenAdManager)callbackDispatcher.owner).adFailed = false;
        LoadCallback loadCallback = (LoadCallback)this.extra;
        if (loadCallback != null) {
            loadCallback.onResult(this.flag);
        }
    }
}
