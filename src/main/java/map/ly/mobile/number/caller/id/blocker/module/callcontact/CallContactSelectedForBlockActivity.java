package map.ly.mobile.number.caller.id.blocker.module.callcontact;

import java.util.List;

import map.ly.mobile.number.caller.id.blocker.bean.ContactBean;
import map.mobile.number.caller.id.blocker.AnalyticsHelper;
import map.mobile.number.caller.id.blocker.PhoneUtils;

/**
 * Adds the chosen contacts to the call blocker's BlockNumber table and returns to the blocker
 * (request 34234), which reloads its list.
 */
public class CallContactSelectedForBlockActivity extends BaseCallContactSelectedActivity {

    @Override
    public void onContactsSelected(List<ContactBean> contacts) {
        for (ContactBean contact : contacts) {
            // Too short a number shows the length message; a listed one the "existed" message.
            if (PhoneUtils.isValidNumber(this, contact.getNumber())) {
                String name = contact.getName() == null || contact.getName().isEmpty() ? contact.getNumber() : contact.getName();
                PhoneUtils.addToBlacklist(this, contact.getNumber(), name);
            }
        }
        AnalyticsHelper.trackKeyValueEvent("call_blocker_page_click", "add_number_contacts_done");
        setResult(RESULT_OK);
        finish();
    }
}
