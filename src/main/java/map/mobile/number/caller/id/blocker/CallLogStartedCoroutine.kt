package map.mobile.number.caller.id.blocker

import kotlinx.coroutines.CoroutineScope
import map.ly.mobile.number.caller.id.blocker.module.calllog.allcalllog.CallLogActivity

/**
 * While the call-log screen is started, collects its view model's state into the screen.
 */
class CallLogStartedCoroutine(
    private val activity: CallLogActivity
) : suspend (CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CallLogActivity.viewModelOf(activity).liveData.collect(CallLogStateCollector2(activity))
    }
}
