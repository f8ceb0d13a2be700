/*
 * Reads recent calls for the view model's phone number on the IO dispatcher, then publishes the
 * result to the view model's call-log state.
 */
package map.mobile.number.caller.id.blocker

import android.content.ContentResolver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import map.ly.mobile.number.caller.id.blocker.module.LocatorApp
import map.ly.mobile.number.caller.id.blocker.module.calllog.numbercalllog.NumberCallLogViewModel

class LoadCallLogsTask constructor(
    private val viewModel: NumberCallLogViewModel
) {
    suspend operator fun invoke() {
        val mutableCallLogState = viewModel.mutableCallLogState
        val contentResolver: ContentResolver = (viewModel as androidx.lifecycle.AndroidViewModel).getApplication<LocatorApp>().contentResolver

        val callLogs = withContext(Dispatchers.IO) {
            // The result is cast to a nullable list, and any other type throws ClassCastException.
            RecentCallsLoader(contentResolver, viewModel.phoneNumber, null).invokeSuspend(kotlin.Unit) as List<*>?
        }
        // No result means there is nothing to show
        val newState = if (callLogs != null) CallLogDataNotEmpty(callLogs) else CallLogState.Empty

        // Only null yields Empty. An empty list still becomes CallLogDataNotEmpty.
        mutableCallLogState.value = newState
    }
}
