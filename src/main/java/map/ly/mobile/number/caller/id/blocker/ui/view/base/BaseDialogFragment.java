package map.ly.mobile.number.caller.id.blocker.ui.view.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import map.mobile.number.caller.id.blocker.DialogCallback;

/**
 * Base of the app's dialogs: carries the caller's callback, shows itself only when the fragment
 * manager can take it, and tells a DialogCallback when it is created and dismissed.
 *
 * @param <T> the type of the callback the dialog reports to
 */
public abstract class BaseDialogFragment<T> extends DialogFragment {
    public T callback;
    /** The dialog's width as a share of the screen's width; 0 leaves the dialog's own width. */
    public float widthRatio;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (callback instanceof DialogCallback) {
            ((DialogCallback) callback).onDialogCreated(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (widthRatio > 0 && getDialog() != null && getDialog().getWindow() != null) {
            int width = (int) (getResources().getDisplayMetrics().widthPixels * widthRatio);
            getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (callback instanceof DialogCallback) {
            ((DialogCallback) callback).onDialogDismissed(this);
        }
    }

    /** Shows the dialog unless it is already added or the manager has saved its state; says whether it did. */
    public boolean tryShow(FragmentManager manager, String tag) {
        if (isAdded() || manager.isStateSaved() || manager.isDestroyed()) {
            return false;
        }
        show(manager, tag);
        return true;
    }

    public void showDialog(FragmentManager manager, String tag) {
        tryShow(manager, tag);
    }
}
