package map.mobile.number.caller.id.blocker;

import map.ly.mobile.number.caller.id.blocker.ui.view.base.BaseDialogFragment;

/**
 * Told when a BaseDialogFragment is created and when it is dismissed.
 */
public interface DialogCallback {
    default void onDialogCreated(BaseDialogFragment dialog) {
    }

    default void onDialogDismissed(BaseDialogFragment dialog) {
    }
}
