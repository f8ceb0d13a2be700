/*
 * One TextWatcher serves two screens, and the mode chooses how the two stored objects are read:
 * mode 0 treats target as the add-friend activity and binding as its view binding, while any other
 * mode swaps the roles, reading target as the sign-in binding and binding as the sign-in activity.
 * Only afterTextChanged does work: it normalises and sizes a friend code and gates its submit
 * button, or updates a sign-in name counter.
 */
package map.mobile.number.caller.id.blocker;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import java.util.Locale;

import map.ly.mobile.number.caller.id.blocker.databinding.ActivityAddFriendBinding;
import map.ly.mobile.number.caller.id.blocker.databinding.ActivitySignInBinding;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.AddFriendActivity;
import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.SignInActivity;

public final class InputTextWatcher implements TextWatcher {
    public final int mode;
    public final Object target;
    public final Object binding;

    public InputTextWatcher(int mode, Object target, Object binding) {
        this.mode = mode;
        this.target = target;
        this.binding = binding;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0:
                AddFriendActivity activity = (AddFriendActivity) this.target;
                // The hasLoaded flag makes the enter-code event fire once per activity, on its
                // first edit.
                if (!activity.hasLoaded) {
                    activity.hasLoaded = true;
                    AnalyticsHelper.trackKeyValueEvent("realtime_locator_add_friends_page_click", "enter_code");
                }
                if (!String.valueOf(editable).equals(String.valueOf(editable).toUpperCase(Locale.ROOT))) {
                    ((ActivityAddFriendBinding) this.binding).etCode.removeTextChangedListener(this);
                    String upperText = String.valueOf(editable).toUpperCase(Locale.ROOT);
                    Objects2.checkExpressionNotNull(upperText, "toUpperCase(...)");
                    ((ActivityAddFriendBinding) this.binding).etCode.setText(upperText);
                    ((ActivityAddFriendBinding) this.binding).etCode.setSelection(upperText.length());
                    ((ActivityAddFriendBinding) this.binding).etCode.addTextChangedListener(this);
                }
                // Eight or more characters shrink the text to 24, and seven or fewer keep it at
                // 36.
                if (String.valueOf(editable).length() > 7) {
                    ((ActivityAddFriendBinding) this.binding).etCode.setTextSize(24.0f);
                } else {
                    ((ActivityAddFriendBinding) this.binding).etCode.setTextSize(36.0f);
                }
                // A null editable counts as length 0, which shows the hint and hides the cursor.
                // Submit is enabled from five characters on.
                if ((editable != null ? editable.length() : 0) > 0) {
                    ((ActivityAddFriendBinding) this.binding).tvCodeHint.setHint("");
                    ((ActivityAddFriendBinding) this.binding).etCode.setCursorVisible(true);
                } else {
                    ((ActivityAddFriendBinding) this.binding).tvCodeHint.setHint(activity.getString(R.string.code));
                    ((ActivityAddFriendBinding) this.binding).etCode.setCursorVisible(false);
                }
                ((ActivityAddFriendBinding) this.binding).btnSubmit.setEnabled((editable != null ? editable.length() : 0) >= 5);
                break;

            default:
                // With a null editable the default branch does nothing.
                if (editable != null) {
                    TextView textView = ((ActivitySignInBinding) this.target).tvLimit;
                    // Shows the count against 30, for example "12/30"; from 30 characters on, the
                    // counter takes the first color.
                    textView.setText(editable.length() + "/30");
                    if (editable.length() >= 30) {
                        textView.setTextColor(Color.parseColor("#FF5637"));
                    } else {
                        textView.setTextColor(Color.parseColor("#A0A3AD"));
                    }
                    // As in mode 0, the enter-name event fires once per activity, on the first
                    // non-empty text.
                    if (editable.length() > 0) {
                        SignInActivity signInActivity = (SignInActivity) this.binding;
                        if (!signInActivity.hasLoaded) {
                            signInActivity.hasLoaded = true;
                            AnalyticsHelper.trackKeyValueEvent("realtime_locator_page_click", "enter_name");
                        }
                    }
                }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
