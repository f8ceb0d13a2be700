package map.mobile.number.caller.id.blocker

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The body of a blocking send: sends element through channel, suspending while it is full, and
 * yields ResultValue(Unit), or ResultValue(ClosedValue(cause)) when the send failed.
 */
class SendBlockingLambda(
    private val channel: ResultTransformer,
    private val element: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val outcome = runCatching {
            suspendCoroutineUninterceptedOrReturn<Any?> { channel.transformSuspend(element, CoroutineLauncher.asContinuation2(it)) }
        }
        return ResultValue(if (outcome.isSuccess) Unit else ClosedValue(outcome.exceptionOrNull()))
    }
}
