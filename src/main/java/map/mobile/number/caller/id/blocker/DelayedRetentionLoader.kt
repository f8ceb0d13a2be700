/*
 * Waits two seconds, then hands a SubsRetentionFadeIn for the activity to
 * CoroutineLauncher.withContext with the main dispatcher.
 */
package map.mobile.number.caller.id.blocker

import kotlin.Unit
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import map.ly.mobile.number.caller.id.blocker.module.subscribe.SubsRetentionActivity

class DelayedRetentionLoader(
    private val activity: SubsRetentionActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(2000L)
        // The caller's continuation is passed along, so the caller resumes through it or takes the
        // lambda's return value straight away.
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            CoroutineLauncher.withContext(SubsRetentionFadeIn(activity, null), Dispatchers.Main, continuation)
        }
    }
}
