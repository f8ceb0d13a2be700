/*
 * Acts as a state machine whose first resume rethrows any incoming failure and then calls block
 * with this runner as continuation. A suspended block later resumes step 1, which returns or
 * rethrows its outcome. Unlike the restricted variant, it carries the given context. A third
 * resume throws IllegalStateException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")

package map.mobile.number.caller.id.blocker

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation that starts [block] on its first step and hands back the result on the second.
internal class SingleSuspendRunner(
    completion: Continuation<*>,
    context: CoroutineContext,
    private val block: suspend () -> Any?
) : ContinuationImpl(completion as Continuation<Any?>, context) {
    /**
     * Holds the step: 0 before the block starts, 1 while it runs, and 2 after completion.
     */
    private var label = 0

    override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        return when (label) {
            0 -> {
                label = 1
                result.getOrThrow()
                @Suppress("UNCHECKED_CAST")
                (block as (Continuation<Any?>) -> Any?).invoke(this)
            }
            1 -> {
                label = 2
                result.getOrThrow()
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
