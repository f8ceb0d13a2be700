/*
 * Wraps a delegate flow so that a handler runs after collection ends, whether the flow finished or
 * failed. The label on the continuation frame records where to resume: 1 after the delegate's
 * collect, 2 after the failure handler, 3 after the completion handler. On failure the handler
 * gets the cause and a RethrowingCollector, and the cause is rethrown afterwards. On normal
 * completion the handler gets a new SafeFlowCollector over the downstream and a null cause, and
 * that collector is released at the end.
 */
package map.mobile.number.caller.id.blocker

class CatchingCollector(
    @JvmField val delegate: ServiceHelper,
    @JvmField val handler: Invokable3
) : FlowSource {
    // Collects the delegate; on failure the handler sees the cause before it is rethrown,
    // otherwise the handler runs with no cause once collection completes.
    override fun collect(collector: ValueCollector, continuation: Resumable): Any? {
        val frame: CompletionContinuation
        // A frame with the high bit set is this method's own continuation coming back. Clearing
        // the bit restores the real label. Any other continuation is wrapped in a new frame
        // starting at label 0.
        if (continuation is CompletionContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            frame = continuation
            frame.label -= Int.MIN_VALUE
        } else {
            frame = CompletionContinuation(this, continuation)
        }
        val result = frame.result
        val suspended = SuspendState.COROUTINE_SUSPENDED
        var downstream = collector
        var owner = this
        var failure: Throwable? = null
        var resumedCollector: ContinuationBase? = null
        when (frame.label) {
            0 -> {
                CoroutineResults.throwOnFailure(result)
                var outcome: Any? = null
                // Exceptions from the delegate are captured instead of thrown, so the failure
                // handler below can see them.
                try {
                    val source = this.delegate
                    frame.owner = this
                    frame.collector = collector
                    frame.label = 1
                    outcome = source.collect(collector, frame)
                } catch (t: Throwable) {
                    failure = t
                }
                // Only a suspension with no failure returns here. An immediate finish or a
                // captured failure falls through to the handler step.
                if (failure == null && outcome === suspended) {
                    return suspended
                }
            }

            1 -> {
                downstream = frame.collector
                owner = frame.owner as CatchingCollector
                try {
                    CoroutineResults.throwOnFailure(result)
                } catch (t: Throwable) {
                    failure = t
                }
            }

            2 -> {
                // Label 2 stored the cause in owner. Once the handler has finished, the original
                // cause is always rethrown.
                val cause = frame.owner as Throwable
                CoroutineResults.throwOnFailure(result)
                throw cause
            }

            3 -> {
                val started = frame.owner as SafeFlowCollector
                try {
                    CoroutineResults.throwOnFailure(result)
                } catch (t: Throwable) {
                    // The started collector is released before the error propagates, as on the
                    // normal path at the end.
                    started.releaseIntercepted()
                    throw t
                }
                resumedCollector = started
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val completed: ContinuationBase = if (resumedCollector != null) {
            resumedCollector
        } else {
            val cause = failure
            if (cause != null) {
                val context = RethrowingCollector(cause)
                val onFailure = owner.handler
                frame.owner = cause
                frame.collector = null
                frame.label = 2
                // If the handler finishes without suspending, the cause is rethrown at once. If it
                // suspends, the resume enters label 2, which rethrows it.
                if (CoroutineResults.invokeSafely(context, onFailure, cause, frame) !== suspended) {
                    throw cause
                }
                return suspended
            }
            val started = SafeFlowCollector(downstream, frame.context)
            val outcome = try {
                val onCompletion = owner.handler
                frame.owner = started
                frame.collector = null
                // Label 3 keeps the started collector in owner so that a resumed handler can still
                // release it.
                frame.label = 3
                onCompletion.invoke(started, null, frame)
            } catch (t: Throwable) {
                started.releaseIntercepted()
                throw t
            }
            if (outcome === suspended) {
                return suspended
            }
            started
        }
        completed.releaseIntercepted()
        return UnitValue.INSTANCE
    }
}
