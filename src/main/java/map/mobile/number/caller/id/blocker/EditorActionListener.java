/*
 * One IME action listener class that serves two uses, chosen by actionId. For 0 the target is a
 * LocatorActivity, and a search action from its edit field calls performSearch. For any other
 * value the target is a Runnable, run on the search action.
 */
package map.mobile.number.caller.id.blocker;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import map.ly.mobile.number.caller.id.blocker.module.locator.LocatorActivity;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int actionId;
    public final Object target;

    public EditorActionListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView view, int imeAction, KeyEvent event) {
        boolean handled = false;
        Object target = this.target;
        switch (this.actionId) {
            case 0: {
                LocatorActivity activity = (LocatorActivity) target;
                // getClass() here only forces a NullPointerException when the target is null.
                activity.getClass();
                // Only a search action from an AppCompatEditText is handled; returning true
                // consumes it, and false leaves it to the framework's default handling.
                if (imeAction == EditorInfo.IME_ACTION_SEARCH && view instanceof AppCompatEditText) {
                    AppCompatEditText editText = (AppCompatEditText) view;
                    if (TextUtils.equals(activity.lastSearchedNumber, editText.getText())) {
                        TextUtils.equals(activity.lastQuery, activity.searchInput);
                    }

                    activity.performSearch(editText);
                    handled = true;
                }
                return handled;
            }
            default: {
                // 3 is the value of EditorInfo.IME_ACTION_SEARCH, the same action that case 0
                // checks.
                if (imeAction == 3) {
                    ((Runnable) target).run();
                    handled = true;
                }
                return handled;
            }
        }
    }
}
