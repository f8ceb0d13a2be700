/*
 * Collects the call-log view model's liveData into an AllCallLogListener only while the activity
 * is at least STARTED.
 */
package map.mobile.number.caller.id.blocker

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import map.ly.mobile.number.caller.id.blocker.module.calllog.numberallcalllog.NumberAllCallLogActivity
import map.ly.mobile.number.caller.id.blocker.module.calllog.numberallcalllog.NumberAllCallLogViewModel

class CallLogLifecycleCollector(
    private val activity: NumberAllCallLogActivity
) {
    suspend operator fun invoke() {
        // Suspends until the activity is destroyed, cancelling the block on stop and rerunning it
        // on each start.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            val viewModel =
                activity.viewModelLazy.value as NumberAllCallLogViewModel
            viewModel.liveData.collect(AllCallLogListener(activity))
        }
    }
}
