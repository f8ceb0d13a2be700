/*
 * Shows a summary screen after a call ends, reading the answered flag, name, number, location,
 * carrier and type from the starting intent. BaseActivity's onCreate drives the steps:
 * readIntentExtras fills the fields, initWindow allows display over the lock screen, and the
 * layout is set. Only then does initViews fill the texts and wire five buttons. onViewClicked
 * dispatches a tapped view by id, either closing the screen or handing the number to PhoneUtils
 * and logging the action.
 */
package map.ly.mobile.number.caller.id.blocker.module.aftercall;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import map.mobile.number.caller.id.blocker.AfterCallClickListener;
import map.mobile.number.caller.id.blocker.AnalyticsHelper;
import map.mobile.number.caller.id.blocker.PhoneUtils;
import map.mobile.number.caller.id.blocker.R;
import map.ly.mobile.number.caller.id.blocker.module.base.BaseActivity;

/**
 * Shown after a call ends (IncomingCallTask starts it): the caller's name, number, location,
 * carrier and number type from the extras, with call back, SMS, add contact and block.
 */
public class AfterCallActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;

    public boolean answered;
    public String numberName;
    public String phoneNumber;
    public String location;
    public String carrier;
    public String numberType;

    @Override
    public final int getLayoutResId() {
        return R.layout.act_after_call_xml;
    }

    @Override
    public final void initWindow() {
        // The call may end on the lock screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            // setShowWhenLocked exists only from API 27, so on older devices this hook sets
            // nothing.
            setShowWhenLocked(true);
        }
    }

    @Override
    public final void readIntentExtras() {
        Intent intent = getIntent();
        // A missing is_answer extra counts as a missed call, which picks the missed title and the
        // "missed" analytics value; the string extras stay null when absent.
        answered = intent.getBooleanExtra("is_answer", false);
        numberName = intent.getStringExtra("number_name");
        phoneNumber = intent.getStringExtra("number");
        location = intent.getStringExtra("location");
        carrier = intent.getStringExtra("number_carrier");
        numberType = intent.getStringExtra("number_type");
    }

    @Override
    public final void initViews() {
        AnalyticsHelper.trackKeyValueEvent("after_call_page_display", answered ? "answered" : "missed");
        ((TextView) findViewById(R.id.tv_after_call_title)).setText(answered ? R.string.after_call_ : R.string.missed_call_);
        TextView nameView = findViewById(R.id.tv_name);
        TextView numberView = findViewById(R.id.tv_number);
        // For example, an empty name with number "5550100" shows "5550100" as the title and hides
        // the number row; with both empty, the title shows the undiscovered text.
        if (!TextUtils.isEmpty(numberName)) {
            nameView.setText(numberName);
            numberView.setText(phoneNumber);
        } else {
            // An unknown caller shows the number as the title.
            nameView.setText(TextUtils.isEmpty(phoneNumber) ? getString(R.string.undiscovered_) : phoneNumber);
            numberView.setVisibility(View.GONE);
        }
        setDetail(R.id.tv_location, location);
        setDetail(R.id.tv_carrier, carrier);
        setDetail(R.id.tv_type, numberType);
        // Each listener gets its view's position in this array, from 0 for iv_close to 4 for
        // btn_block, so reordering the array changes the index each button passes.
        int[] clickIds = {R.id.iv_close, R.id.btn_call_back, R.id.btn_sms, R.id.btn_add_contact, R.id.btn_block};
        for (int i = 0; i < clickIds.length; i++) {
            findViewById(clickIds[i]).setOnClickListener(new AfterCallClickListener(this, i));
        }
    }

    /**
     * Null or empty values show the undiscovered text instead of a blank line.
     */
    private void setDetail(int id, String value) {
        ((TextView) findViewById(id)).setText(TextUtils.isEmpty(value) ? getString(R.string.undiscovered_) : value);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            finish();
        } else if (id == R.id.btn_call_back) {
            AnalyticsHelper.trackKeyValueEvent("after_call_page_click", "call_back");
            PhoneUtils.callNumber(this, phoneNumber);
        } else if (id == R.id.btn_sms) {
            AnalyticsHelper.trackKeyValueEvent("after_call_page_click", "sms");
            PhoneUtils.sendSms(this, phoneNumber);
        } else if (id == R.id.btn_add_contact) {
            AnalyticsHelper.trackKeyValueEvent("after_call_page_click", "add_contact");
            PhoneUtils.openAddContact(this, phoneNumber, numberName);
        } else if (id == R.id.btn_block) {
            AnalyticsHelper.trackKeyValueEvent("after_call_page_click", "block");
            // A number that fails isValidNumber is skipped without a message, although the block
            // tap has already been logged above.
            if (PhoneUtils.isValidNumber(this, phoneNumber)) {
                // As in the blocker's manual add, a missing name falls back to the number.
                PhoneUtils.addToBlacklist(this, phoneNumber, TextUtils.isEmpty(numberName) ? phoneNumber : numberName);
            }
        }
    }
}
