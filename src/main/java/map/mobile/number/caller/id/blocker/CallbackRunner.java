/*
 * Defers one of several callbacks to a later run, with the branch chosen by kind and the data held
 * in immutable fields. Kinds 0 and 2 close a dialog and then always notify an ad listener with
 * flag. Kind 1 records the notification-proxy setting and toggles the notification delegate,
 * completing a task in every case. Any other kind hands a purchase to a billing listener, passes
 * it to a parent holder, or logs a message.
 */
package map.mobile.number.caller.id.blocker;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.nio.charset.StandardCharsets;

public final class CallbackRunner implements Runnable {
    /**
     * Selects the branch in run; target and payload are cast to the types that branch expects.
     */
    public final int kind;
    public final Object target;
    public final boolean flag;
    public final Object payload;

    public CallbackRunner(int kind, Object target, Object payload, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
        this.payload = payload;
    }

    @Override
    public final void run() {
        Context context;
        Object obj = this.payload;
        boolean flag = this.flag;
        Object obj2 = this.target;
        switch (kind) {
            case 0:
                // A showing dialog is dismissed only when its context is usable. Otherwise it is
                // made cancelable so the user can close it. Errors are printed and swallowed so
                // onAdDismissed always runs.
                DialogEntry dialogParams = (DialogEntry) obj2;
                try {
                    Dialog dialog = dialogParams.dialog;
                    context = dialog.getContext();
                    if (dialog.isShowing()) {
                        if (context != null && !context.isRestricted()) {
                            dialog.dismiss();
                        } else {
                            dialog.setCancelable(true);
                            dialog.setCanceledOnTouchOutside(true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ((AdListener3) obj).onAdDismissed(flag);
                return;
            case 1:
                Context context2 = (Context) obj2;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj;
                try {
                    // The work runs only when the calling uid is this app's own uid. Other callers
                    // just reach getPackageName, which has no effect.
                    if (Binder.getCallingUid() == context2.getApplicationInfo().uid) {
                        Context applicationContext = context2.getApplicationContext();
                        // The application context is preferred, and the given context is used when
                        // it is null.
                        SharedPreferences.Editor edit = (applicationContext == null ? context2 : applicationContext).getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE).edit();
                        edit.putBoolean("proxy_notification_initialized", true);
                        edit.apply();
                        NotificationManager notificationManager = context2.getSystemService(NotificationManager.class);
                        // flag true installs the delegate; flag false clears it only when the
                        // current delegate is the Google Play services package.
                        if (flag) {
                            CompatHelper.setGmsNotificationDelegate(notificationManager);
                        } else if ("com.google.android.gms".equals(notificationManager.getNotificationDelegate())) {
                            CompatHelper.clearNotificationDelegate(notificationManager);
                        }
                    } else {
                        context2.getPackageName();
                    }
                    return;
                } finally {
                    taskCompletionSource.trySetResult(null);
                }
            // Same dismissal and notification as kind 0.
            case 2:
                DialogEntry dialogParams2 = (DialogEntry) obj2;
                try {
                    Dialog dialog2 = dialogParams2.dialog;
                    context = dialog2.getContext();
                    if (dialog2.isShowing()) {
                        if (context != null && !context.isRestricted()) {
                            dialog2.dismiss();
                        } else {
                            dialog2.setCancelable(true);
                            dialog2.setCanceledOnTouchOutside(true);
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                ((AdListener3) obj).onAdDismissed(flag);
                return;
            default:
                BillingCallbackHolder billingCallbackHolder = (BillingCallbackHolder) obj2;
                // A present listener receives flag and the purchase. Without one, a true flag
                // passes on to the parent holder when there is one, and a false flag sends a
                // decoded message to the logger.
                BillingCallback billingCallback = billingCallbackHolder.getListener();
                if (billingCallback != null) {
                    billingCallback.onPurchaseResult(flag, (Purchase) obj);
                } else if (flag) {
                    BillingCallbackHolder billingCallbackHolder2 = billingCallbackHolder.parent;
                    if (billingCallbackHolder2 != null) {
                        billingCallbackHolder2.propagateToParent();
                    }
                } else {
                    StringSink sink = LogFactory.getLogger();
                    byte[] message = {};
                    byte[] key = {};
                    int index = 0;
                    int keyIndex = 0;
                    // XOR-decodes the message with a repeating 8-byte key
                    while (index < message.length) {
                        if (keyIndex >= 8) {
                            keyIndex = 0;
                        }
                        message[index] ^= key[keyIndex];
                        index++;
                        keyIndex++;
                    }
                    sink.onMessage(new String(message, StandardCharsets.UTF_8));
                }
                return;
        }
    }

    /**
     * The parameter order differs from the other constructor: target, payload, flag, then kind.
     */
    public CallbackRunner(DialogEntry params, CallLogEntryDao callback, boolean flag, int kind) {
        this.kind = kind;
        this.target = params;
        this.payload = callback;
        this.flag = flag;
    }
}
