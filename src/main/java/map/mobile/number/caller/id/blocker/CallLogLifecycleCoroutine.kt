/*
 * Runs the call log screen's started work: each time the activity reaches STARTED, a
 * CallLogStartedCoroutine block runs, and it is cancelled when the activity drops below STARTED.
 */
package map.mobile.number.caller.id.blocker

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import map.ly.mobile.number.caller.id.blocker.module.calllog.allcalllog.CallLogActivity

class CallLogLifecycleCoroutine(
    private val activity: CallLogActivity
) : suspend (CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED, CallLogStartedCoroutine(activity))
    }
}
