/*
 * Handles clicks on the number detail screen, with one listener instance per button chosen by the
 * action code given at construction. Every branch works on the phone number held by the activity's
 * view model: 0 goes back, 1 copies the number, 2 calls it, 3 texts it, 4 edits or adds a contact,
 * and any other value opens the full call log for that number.
 */
package map.mobile.number.caller.id.blocker

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.provider.ContactsContract
import android.view.View
import android.widget.Toast
import map.ly.mobile.number.caller.id.blocker.module.calllog.numberallcalllog.NumberAllCallLogActivity
import map.ly.mobile.number.caller.id.blocker.module.calllog.numbercalllog.NumberCallLogActivity

class NumberDetailClickListener(val activity: NumberCallLogActivity, val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> activity.onBackPressed()
            1 -> {
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip holds the number as plain text under a fixed label, replacing whatever
                // was on the clipboard.
                val clip =
                    ClipData.newPlainText("Label", activity.viewModel.phoneNumber)

                clipboard.setPrimaryClip(clip)

                Toast.makeText(activity.context, R.string.copy_successfully_, Toast.LENGTH_SHORT).show()

            }

            2 -> {
                PhoneUtils.callNumber(activity.mActivity, activity.viewModel.phoneNumber)
                AnalyticsHelper.trackKeyValueEvent("call_logs_detail_page_click", "call")
            }

            3 -> {
                PhoneUtils.sendSms(activity.mActivity, activity.viewModel.phoneNumber)
                AnalyticsHelper.trackKeyValueEvent("call_logs_detail_page_click", "sms")
            }

            4 -> {
                // Existing contacts are opened in the editor, unknown numbers are offered to be added
                if (activity.viewModel.contactState.value!!.second) {
                    val id = activity.viewModel.contactId
                    val lookupKey = activity.viewModel.lookupKey
                    val selectedContactUri =
                        ContactsContract.Contacts.getLookupUri(id!!, lookupKey)
                    val editIntent = Intent(Intent.ACTION_EDIT)
                    editIntent.setDataAndType(
                        selectedContactUri, ContactsContract.Contacts.CONTENT_ITEM_TYPE
                    )
                    activity.startActivity(editIntent)

                    AnalyticsHelper.trackKeyValueEvent("call_logs_detail_page_click", "edit")
                } else {
                    PhoneUtils.addContact(activity.mActivity, activity.viewModel.phoneNumber)

                    AnalyticsHelper.trackKeyValueEvent("call_logs_detail_page_click", "add")
                }
            }

            else -> {
                // Catches every action value other than 0 to 4, so any new action code lands here
                // unless given its own branch.
                AnalyticsHelper.trackKeyValueEvent("call_logs_detail_page_click", "see_all_logs")
                val activityIntent = Intent(activity, NumberAllCallLogActivity::class.java)
                // The number goes to the next screen as an extra under the key NUMBER_KEY.
                activityIntent.putExtra("NUMBER_KEY", activity.viewModel.phoneNumber)
                activity.startActivity(activityIntent)
            }
        }
    }
}
