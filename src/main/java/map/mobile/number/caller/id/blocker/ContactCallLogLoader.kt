/*
 * Loads call-log entries narrowed by the view model's filter on the IO dispatcher, then publishes
 * a loaded or EMPTY state. The content resolver comes from the application behind the view model.
 */
package map.mobile.number.caller.id.blocker

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import map.ly.mobile.number.caller.id.blocker.module.LocatorApp
import map.ly.mobile.number.caller.id.blocker.module.calllog.numberallcalllog.NumberAllCallLogViewModel

internal class ContactCallLogLoader(
    private val viewModel: NumberAllCallLogViewModel
) {


    suspend fun load() {
        // The view model must be an AndroidViewModel whose application is a LocatorApp; otherwise
        // these casts throw.
        val contentResolver = (viewModel as androidx.lifecycle.AndroidViewModel).getApplication<LocatorApp>().contentResolver
        val filter = viewModel.filter
        val state = viewModel.liveData
        val list = withContext(Dispatchers.IO) {
            CallLogQuery(contentResolver, filter).load()
        }
        // Only a null result maps to EMPTY; an empty list is published as a loaded state with no
        // entries.
        state.value = if (list != null) CallLogUiStateLoaded(list) else CallLogUiStateKind.EMPTY
    }


}
