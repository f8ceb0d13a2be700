/*
 * Loads the call log on the IO dispatcher and publishes the outcome to the view model's liveData.
 * withContext resumes on the caller's dispatcher, so liveData is assigned there rather than on an
 * IO thread.
 */
package map.mobile.number.caller.id.blocker

import android.content.ContentResolver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import map.ly.mobile.number.caller.id.blocker.module.calllog.allcalllog.CallLogViewModel

internal class CallLogLoader(
    private val viewModel: CallLogViewModel,
    private val resolver: ContentResolver
) {


    suspend fun load() {
        val data = withContext(Dispatchers.IO) {
            CallLogQuery(resolver).load()
        }

        // A null result and an empty list are treated alike and both show the EMPTY state.
        if (!data.isNullOrEmpty()) {
            viewModel.liveData.value = CallLogUiStateLoaded(data)
        } else {
            viewModel.liveData.value = CallLogUiStateKind.EMPTY
        }
    }


}
