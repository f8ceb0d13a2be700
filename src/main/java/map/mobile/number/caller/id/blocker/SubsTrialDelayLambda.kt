/*
 * Pauses for two seconds inside the calling coroutine, then runs SubsTrialFadeInCoroutine for the
 * given activity on the main dispatcher.
 */
package map.mobile.number.caller.id.blocker

import kotlin.Unit
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay

import map.ly.mobile.number.caller.id.blocker.module.subscribe.SubsTrialActivity

/**
 * Waits two seconds, then continues the trial screen's work on the main thread.
 */
class SubsTrialDelayLambda(
    private val subsTrialActivity: SubsTrialActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(2000L)
        // The raw continuation is passed to CoroutineLauncher.withContext. Its return value either
        // completes invoke at once or suspends it until that continuation is resumed.
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            CoroutineLauncher.withContext(SubsTrialFadeInCoroutine(subsTrialActivity, null), Dispatchers.Main, continuation)
        }
    }
}
