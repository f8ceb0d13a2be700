/*
 * Makes an EditText ready for typing when run: it is enabled, made visible and given focus, and
 * then BaseActivity.showKeyboard is called for it with the activity.
 */
package map.mobile.number.caller.id.blocker;

import android.widget.EditText;

import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity;
import map.ly.mobile.number.caller.id.blocker.module.locator.LocatorActivity;

/** Posted by LocatorActivity.activateEditText: enables the number field, focuses it and shows the keyboard. */
public final class FocusRunnable implements Runnable {
    public final LocatorActivity activity;
    public final EditText editText;
    public final int kind;

    public FocusRunnable(LocatorActivity activity, EditText editText, int kind) {
        this.activity = activity;
        this.editText = editText;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Enabling it and making it visible come first, since a disabled or hidden view cannot
        // take focus.
        editText.setEnabled(true);
        editText.setVisibility(android.view.View.VISIBLE);
        editText.requestFocus();
        BaseActivity.showKeyboard(activity, editText);
    }
}
