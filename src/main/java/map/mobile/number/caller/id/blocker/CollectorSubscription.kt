/*
 * Connects a flow to a subscriber that asks for items by count. request puts each positive count
 * into an unlimited channel and, on its first call, launches one coroutine in GlobalScope with the
 * given context to collect the flow. The collector waits before each item until some counted
 * demand is left, spends one unit and passes the item to onNext. The end of the flow calls
 * onComplete, a failure calls onError and cancellation ends it without a signal; cancel cancels
 * that job and closes the channel.
 */
package map.mobile.number.caller.id.blocker

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * A subscriber's handle on a flow: the first request starts collecting the flow on context, and
 * each item waits until the subscriber has asked for it.
 */
class CollectorSubscription(
    private val flow: SharedFlow,
    private val subscriber: Subscriber,
    private val context: CoroutineContext,
) : CancelableRequest {
    /**
     * Each element is one request's count; with unlimited capacity, trySend is never refused for
     * lack of room.
     */
    private val demand = Channel<Long>(Channel.UNLIMITED)
    private var job: Job? = null

    @OptIn(DelicateCoroutinesApi::class)
    override fun request(n: Long) {
        // A count of zero or less adds no demand: it cancels the subscription and reports an
        // IllegalArgumentException.
        if (n <= 0) {
            cancel()
            subscriber.onError(IllegalArgumentException("Non-positive request: $n"))
            return
        }
        demand.trySend(n)
        synchronized(this) {
            // The lock lets only the first request launch the collecting coroutine, even when
            // requests race; later requests only add demand.
            if (job == null) job = GlobalScope.launch(context) { collectAll() }
        }
    }

    override fun cancel() {
        job?.cancel()
        demand.close()
    }

    private suspend fun collectAll() {
        var left = 0L
        // For example, after request(2), the first item takes 2 from the channel and leaves 1, the
        // second leaves 0, and the third waits for another request.
        val collector = FlowCollector<Any?> { value ->
            while (left == 0L) left += demand.receive()
            left--
            subscriber.onNext(value)
        }
        try {
            // The flow is called with the app's continuation type wrapping this coroutine's, so a
            // suspended collect resumes this coroutine.
            suspendCoroutineUninterceptedOrReturn<Any?> { c -> flow.collect(collector, AppContinuation(c)) }
            subscriber.onComplete()
        } catch (e: CancellationException) {
        } catch (e: Throwable) {
            subscriber.onError(e)
        }
    }

    /** Hands a library continuation to the app's flow as the app's continuation type. */
    private class AppContinuation(private val delegate: Continuation<Any?>) : Continuation2<Any?> {
        override val context: CoroutineContext get() = delegate.context
        override fun resumeWith(result: kotlin.Result<Any?>) = delegate.resumeWith(result)
    }
}
