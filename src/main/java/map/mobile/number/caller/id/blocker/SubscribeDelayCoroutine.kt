/*
 * Waits two seconds, then hands FadeInSubscribeCoroutine for the subscribe screen to
 * CoroutineLauncher.withContext on Dispatchers.Main, together with this coroutine's continuation.
 */
package map.mobile.number.caller.id.blocker

import kotlin.Unit
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import map.ly.mobile.number.caller.id.blocker.module.subscribe.SubscribeActivity

class SubscribeDelayCoroutine(
    private val activity: SubscribeActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // delay is cancellable, so cancelling the scope within these two seconds skips the
        // fade-in.
        delay(2000L)
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            CoroutineLauncher.withContext(FadeInSubscribeCoroutine(activity, null), Dispatchers.Main, continuation)
        }
    }
}
