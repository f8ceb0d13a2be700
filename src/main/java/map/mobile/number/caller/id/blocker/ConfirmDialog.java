/*
 * Fills a DialogBuilder in a static helper so the finished builder can be handed to the
 * AlertDialogWrapper constructor, which must run before anything else in the constructor.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Context;

/** A yes/no dialog that asks before opening the real-time locator; yes tells the confirm callback. */
public final class ConfirmDialog extends AlertDialogWrapper {
    public ConfirmDialog(Context context, ConfirmCallback confirmCallback, CancelCallback cancelCallback) {
        super(build(context, confirmCallback, cancelCallback));
    }

    private static DialogBuilder build(Context context, ConfirmCallback confirmCallback, CancelCallback cancelCallback) {
        DialogBuilder builder = new DialogBuilder(context);
        builder.title = context.getText(R.string.real_time_locator);
        builder.setMessage(context.getText(R.string.track_confirm_message));
        builder.setPositiveButton(R.string.common_yes_);
        builder.setNegativeButton(R.string.common_no_);
        // The dialog argument is ignored; only the confirm callback hears the yes.
        builder.positiveCallback = dialog -> confirmCallback.onConfirm();
        // No is passed straight to cancelCallback, without wrapping.
        builder.negativeCallback = cancelCallback;
        return builder;
    }
}
