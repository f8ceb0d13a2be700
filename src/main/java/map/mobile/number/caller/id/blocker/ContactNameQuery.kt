package map.mobile.number.caller.id.blocker

import android.content.ContentResolver
import android.net.Uri
import android.provider.ContactsContract
import map.ly.mobile.number.caller.id.blocker.module.calllog.numbercalllog.NumberCallLogViewModel

/**
 * Looks the view model's number up in the contacts; returns the contact's name (null when none)
 * and keeps its id and lookup key on the view model for the edit action.
 */
class ContactNameQuery(
    private val viewModel: NumberCallLogViewModel,
    private val resolver: ContentResolver
) {
    operator fun invoke(): String? {
        val uri = Uri.withAppendedPath(
            ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(viewModel.phoneNumber)
        )
        val projection = arrayOf(
            ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.DISPLAY_NAME,
            ContactsContract.PhoneLookup.LOOKUP_KEY
        )
        val cursor = resolver.query(uri, projection, null, null, null) ?: return null
        cursor.use {
            if (!it.moveToFirst()) {
                return null
            }
            viewModel.contactId = it.getLong(0)
            viewModel.lookupKey = it.getString(2)
            return it.getString(1)
        }
    }
}
