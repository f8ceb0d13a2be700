/*
 * Acts as a two-step state machine. The first resume rethrows any failure passed in, then calls
 * block with receiver and this runner as its continuation. If block suspends, the later resume
 * returns its result or rethrows its failure; any further resume throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package map.mobile.number.caller.id.blocker

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

// Restricted continuation that starts [block] with [receiver] on its first step and hands back the result on the second.
internal class ReceiverSuspendRunner(
    completion: Continuation<Any?>,
    private val receiver: Continuation<*>,
    private val block: suspend Continuation<*>.() -> Any?
) : RestrictedContinuationImpl(completion) {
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
