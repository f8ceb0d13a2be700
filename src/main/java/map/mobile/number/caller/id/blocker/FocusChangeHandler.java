/*
 * Focus listener used by two screens' search fields, with type choosing the screen: 0 casts the
 * activity to ContactActivity and any other value casts it to StdCodeActivity. When the activity's
 * trackSearchClick flag is set, one click_search event is logged under that screen's event name
 * and the flag is cleared. Further focus changes then log nothing until the activity sets the flag
 * again.
 */
package map.mobile.number.caller.id.blocker;

import android.view.View;

import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity;
import map.ly.mobile.number.caller.id.blocker.module.contact.ContactActivity;
import map.ly.mobile.number.caller.id.blocker.module.std.StdCodeActivity;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final int type;
    public final BaseActivity activity;

    public FocusChangeHandler(BaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // hasFocus is not read, so losing focus also logs the event if the flag is still set.
        switch (this.type) {
            case 0:
                ContactActivity contactActivity = (ContactActivity) this.activity;
                if (contactActivity.trackSearchClick) {
                    AnalyticsHelper.trackKeyValueEvent("contacts_page_click", "click_search");
                    contactActivity.trackSearchClick = false;
                    return;
                }
                return;
            // type must match the activity's class, or the cast throws ClassCastException.
            default:
                StdCodeActivity stdCodeActivity = (StdCodeActivity) this.activity;
                if (stdCodeActivity.trackSearchClick) {
                    AnalyticsHelper.trackKeyValueEvent("std_code_page_click", "click_search");
                    stdCodeActivity.trackSearchClick = false;
                    return;
                }
                return;
        }
    }
}
