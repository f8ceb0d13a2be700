/*
 * Writes the tone URI in AppUtils2.countryCode into the CUSTOM_RINGTONE column of each chosen
 * contact's Contacts row, matched by _ID. A missing tone or a SecurityException shows the
 * permission toast and leaves the screen open; success shows a confirmation and finishes.
 */
package map.ly.mobile.number.caller.id.blocker.module.callcontact;

import android.content.ContentValues;
import android.provider.ContactsContract;
import android.widget.Toast;

import java.util.List;

import map.ly.mobile.number.caller.id.blocker.bean.ContactBean;
import map.mobile.number.caller.id.blocker.AppUtils2;
import map.mobile.number.caller.id.blocker.R;

/**
 * Sets the tone chosen on the ringtone screen (its URI in AppUtils2.countryCode) as the custom
 * ringtone of each chosen contact, then returns to the ringtone screen.
 */
public class CallContactSelectedForRingtoneActivity extends BaseCallContactSelectedActivity {

    @Override
    public void onContactsSelected(List<ContactBean> contacts) {
        // Without a chosen tone nothing is written and the screen stays open.
        if (AppUtils2.countryCode == null) {
            Toast.makeText(this, R.string.ringtone_setting_failed_please_grant_permission_, Toast.LENGTH_SHORT).show();
            return;
        }
        // One ContentValues serves every update, since each contact gets the same tone.
        ContentValues values = new ContentValues();
        values.put(ContactsContract.Contacts.CUSTOM_RINGTONE, AppUtils2.countryCode);
        try {
            for (ContactBean contact : contacts) {
                // One update per contact; if an exception stops the loop, contacts already updated
                // keep the new tone.
                getContentResolver().update(ContactsContract.Contacts.CONTENT_URI, values,
                        ContactsContract.Contacts._ID + "=?", new String[]{String.valueOf(contact.getContactId())});
            }
        } catch (SecurityException e) {
            Toast.makeText(this, R.string.ringtone_setting_failed_please_grant_permission_, Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this, R.string.ringtone_set_for_contacts, Toast.LENGTH_SHORT).show();
        finish();
    }
}
