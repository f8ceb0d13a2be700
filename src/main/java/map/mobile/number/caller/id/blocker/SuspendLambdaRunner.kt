/*
 * Mirrors ReceiverSuspendRunner but extends ContinuationImpl with an explicit context, so it
 * follows that context's interceptor. The first resume rethrows any failure and calls block on
 * receiver with this runner as continuation. A later resume hands back block's result or failure.
 * Any resume after that throws IllegalStateException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package map.mobile.number.caller.id.blocker

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation that starts [block] with [receiver] on its first step and hands back the result on the second.
internal class SuspendLambdaRunner(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    private val block: suspend Continuation<*>.() -> Any?,
    private val receiver: Continuation<*>
) : ContinuationImpl(completion, context) {
    /**
     * Holds the step: 0 before the block starts, 1 while waiting for its result, and 2 once
     * finished.
     */
    private var label = 0

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        return when (label) {
            0 -> {
                label = 1
                result.getOrThrow()
                @Suppress("UNCHECKED_CAST")
                (block as (Continuation<*>, Continuation<Any?>) -> Any?).invoke(receiver, this)
            }
            1 -> {
                label = 2
                result.getOrThrow()
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
