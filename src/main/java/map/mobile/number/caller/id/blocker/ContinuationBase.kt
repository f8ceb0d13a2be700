package map.mobile.number.caller.id.blocker

import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Base of the app's compiled suspend state machines: runs invokeSuspend on resume and passes the
 * outcome up to its completion, as kotlin's ContinuationImpl does. invokeSuspend gets the plain
 * value, or a failed result that ResultKt.throwOnFailure rethrows.
 */
abstract class ContinuationBase @JvmOverloads constructor(
    private val completionRef: Continuation<Any?>?,
    private val ownContext: CoroutineContext? = completionRef?.context
) : Continuation2<Any?>, Serializable {

    abstract fun invokeSuspend(result: Any?): Any?

    fun getCompletion(): Continuation<Any?>? = completionRef

    open override val context: CoroutineContext
        get() = ownContext ?: throw IllegalStateException("This continuation has no completion and no context")

    open fun create(completion: Continuation2<*>): Continuation2<*> {
        throw UnsupportedOperationException("create(Continuation) has not been overridden")
    }

    open fun create(value: Any?, completion: Continuation2<*>): Continuation2<*> {
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")
    }

    /** Resumes are dispatched in resumeWith, so this continuation is its own intercepted form. */
    fun intercepted(): Continuation2<*> = this

    /** Nothing is cached by intercepted(), so there is nothing to release. */
    open fun releaseIntercepted() {
    }

    /**
     * Runs the steps on the dispatcher of this coroutine's context when it asks for a dispatch,
     * otherwise on the calling thread.
     */
    final override fun resumeWith(result: kotlin.Result<Any?>) {
        val failure = result.exceptionOrNull()
        val raw: Any? = if (failure != null) ResultKt.createFailure(failure) else result.getOrNull()
        val ctx = ownContext
        val dispatcher = ctx?.get(ContinuationInterceptor) as? CoroutineDispatcher
        if (ctx != null && dispatcher != null && dispatcher.isDispatchNeeded(ctx)) {
            dispatcher.dispatch(ctx, Runnable { resumeSteps(raw) })
        } else {
            resumeSteps(raw)
        }
    }

    private fun resumeSteps(result: Any?) {
        var current = this
        var param = result
        while (true) {
            val next = current.completionRef
            val outcome: Any? = try {
                val value = current.invokeSuspend(param)
                if (value === COROUTINE_SUSPENDED) return
                value
            } catch (e: Throwable) {
                ResultKt.createFailure(e)
            }
            current.releaseIntercepted()
            if (next is ContinuationBase) {
                current = next
                param = outcome
            } else {
                if (next != null) {
                    val error = ResultKt.exceptionOf(outcome)
                    next.resumeWith(if (error != null) kotlin.Result.failure(error) else kotlin.Result.success(outcome))
                }
                return
            }
        }
    }

    override fun toString(): String = "Continuation at " + javaClass.name
}
