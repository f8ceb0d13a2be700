/*
 * Finds the contact name for the view model's phone number on the IO dispatcher and publishes a
 * ContactState. A found name is published with true. Otherwise the system's unknown-name string is
 * published with false.
 */
package map.mobile.number.caller.id.blocker

import android.content.ContentResolver
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import map.ly.mobile.number.caller.id.blocker.module.LocatorApp
import map.ly.mobile.number.caller.id.blocker.module.calllog.numbercalllog.NumberCallLogViewModel

class ResolveContactNameTask constructor(
    private val viewModel: NumberCallLogViewModel
) {
    suspend operator fun invoke() {
        val applContentResolver: ContentResolver = (viewModel as AndroidViewModel).getApplication<LocatorApp>().contentResolver
        var contactNameProvided: String? = null

        // A blank number such as "  " skips the query, so it ends in the unknown branch.
        val phoneNumberPresent = !TextUtils.isEmpty(viewModel.phoneNumber.trim())

        if (phoneNumberPresent) {
            // The query runs off the main thread. The state updates below run after it returns.
            contactNameProvided = withContext(Dispatchers.IO) {
                ContactNameQuery(viewModel, applContentResolver)()
            }
        }

        if (contactNameProvided == null) {
            // No contact found: show the system's "unknown" label
            val contactState = ContactState(
                (viewModel as AndroidViewModel).getApplication<LocatorApp>().getString(android.R.string.unknownName),
                false
            )
            viewModel.mutableContactState.value = contactState
        } else {
            // true marks that the name came from a contact match.
            viewModel.mutableContactState.value = ContactState(contactNameProvided, true)
        }
    }
}
