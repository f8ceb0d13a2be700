/*
 * Gives push-style sources a base class, plus a companion of shared helpers for flows, segment
 * lists, preferences and system properties. Subclasses implement subscribeActual, and the
 * subscribe overloads route observers into it, wrapping bare consumers in callback observers
 * first. observeOn and subscribeOn wrap this source in scheduler-bound sources. The companion
 * finds first values or upstream failures by collecting flows, walks and extends a concurrent
 * segment list, and starts eager sharing of a flow into a shared flow. It also reads and writes
 * preferences and reports coroutine exceptions to platform handlers and the thread's
 * uncaught-exception handler.
 */
package map.mobile.number.caller.id.blocker

import android.content.Context
import java.io.Serializable
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

abstract class ObservableBase {

    open fun observeOn(scheduler: TaskScheduler): ObserveOnSource {
        // The buffer size comes from a shared default, not a parameter, so a non-positive default
        // makes the call throw.
        val bufferSize = BufferDefaults.bufferSize
        java.util.Objects.requireNonNull(scheduler, "scheduler is null")
        if (bufferSize <= 0) {
            throw IllegalArgumentException("bufferSize > 0 required but it was $bufferSize")
        }
        return ObserveOnSource(this, scheduler, bufferSize)
    }

    /**
     * Passes ReflectionUtils.EMPTY_CONSUMER to the consumer overload, and the CallbackObserver it
     * returns serves as the Releasable.
     */
    open fun subscribe(): Releasable = subscribe(ReflectionUtils.EMPTY_CONSUMER)

    open fun subscribe(onNext: ValueConsumer): CallbackObserver {
        // No error callback is given, so errors go to CoordinateConverter.ON_ERROR_MISSING.
        val observer = CallbackObserver(onNext, CoordinateConverter.ON_ERROR_MISSING)
        subscribe(observer)
        return observer
    }

    open fun subscribe(observer: StreamObserver) {
        try {
            subscribeActual(observer)
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            // throwIfFatal gets the first chance to rethrow. Otherwise the failure is reported and
            // surfaces as a NullPointerException whose cause is the original.
            ErrorUtils.throwIfFatal(e)
            ReflectionUtils.reportError(e)
            val npe = NullPointerException("Actually not, but can't throw other exceptions due to RS")
            npe.initCause(e)
            throw npe
        }
    }

    open fun subscribeOn(scheduler: TaskScheduler): SubscribeOnSource {
        java.util.Objects.requireNonNull(scheduler, "scheduler is null")
        return SubscribeOnSource(this, scheduler, 1)
    }

    abstract fun subscribeActual(observer: StreamObserver)

    companion object {
        @JvmField
        val closedToken = MarkerSymbol("CLOSED")

        @JvmField
        val nullToken = Any()

        @JvmStatic
        fun requireNotNullArgument(value: Any?, message: String) {
            if (value == null) {
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        fun buildChannelFlow(block: suspend (Any?) -> Unit): DataFlow {
            // The block receives the channelFlow producer scope as its argument, so it can send
            // values into the returned flow.
            return kotlinx.coroutines.flow.channelFlow<Any?> { block(this) }
        }

        /**
         * Collects [flow] into [collector] and returns the upstream failure, or null when it completed.
         * Failures raised by the collector itself are rethrown.
         */
        @JvmStatic
        suspend fun collectCatching(flow: DataFlow, collector: DataFlowCollector): Serializable? {
            // Holds what the forwarding collector records as the downstream's own failure, so it
            // can be told apart from upstream failures.
            val downstreamError = ResultHolder()
            try {
                flow.collect(ForwardingCollector(collector, downstreamError, 0))
                return null
            } catch (e: Throwable) {
                val fromDownstream = downstreamError.value as Throwable?
                if (fromDownstream == null || fromDownstream != e) {
                    // An exception equal to the job's cancellation cause is rethrown, not returned
                    // as an upstream failure.
                    val job = coroutineContext[ContextKeys.JOB]
                    val cancelCause = if (job != null && job.isCancelled) job.cancellationCause() else null
                    if (cancelCause == null || cancelCause != e) {
                        // Example: upstream throws an IOException, nothing was recorded downstream
                        // and the job is not cancelled, so the IOException is returned.
                        if (fromDownstream == null) {
                            return e
                        }
                        // When both exist and the new exception is a cancellation, the downstream
                        // error is thrown with the cancellation suppressed. Otherwise the new
                        // exception is thrown with the downstream error suppressed.
                        if (e is CancellationException) {
                            fromDownstream.addSuppressed(e)
                            throw fromDownstream
                        }
                        e.addSuppressed(fromDownstream)
                        throw e
                    }
                }
                // Reached when e is the recorded downstream error itself or the job's cancellation
                // cause.
                throw e
            }
        }

        @JvmStatic
        fun findSegment(
            start: ListSegment,
            id: Long,
            createNewSegment: (Long, ListSegment) -> ListSegment
        ): Any {
            // Walks forward until it finds a segment that is not removed and whose id is at least
            // the target, creating and linking missing segments on the way.
            var current = start
            // Removed segments are skipped even when their id already matches.
            while (current.id < id || current.isRemoved()) {
                val next = LinkedListNode.NEXT_UPDATER.get(current)
                if (next === closedToken) {
                    return closedToken
                }
                var nextSegment = next as ListSegment?
                if (nextSegment == null) {
                    // The new id is one past current, so ids stay consecutive: from current.id 4
                    // the new segment gets id 5.
                    val newSegment = createNewSegment(current.id + 1L, current)
                    var installed = false
                    do {
                        // The CAS succeeds only while next is still null. If current is marked
                        // removed, remove() is called again once it has a successor.
                        if (LinkedListNode.NEXT_UPDATER.compareAndSet(current, null, newSegment)) {
                            if (current.isRemoved()) {
                                current.remove()
                            }
                            installed = true
                            break
                        }
                    } while (LinkedListNode.NEXT_UPDATER.get(current) == null)
                    // Another segment was linked concurrently; read it again
                    if (!installed) {
                        continue
                    }
                    nextSegment = newSegment
                }
                current = nextSegment
            }
            return current
        }

        @JvmStatic
        suspend fun first(flow: DataFlow): Any? {
            // NULL_VALUE means nothing has been captured yet, so a real null element is told apart
            // from an empty flow.
            val result = ResultHolder()
            result.value = FlowMarkers.NULL_VALUE
            val collector = CapturingCollector(result, 0)
            try {
                flow.collect(collector)
            } catch (e: AbortFlowException) {
                // Only this collector's own abort counts as an early stop, and ensureActive then
                // throws if the coroutine was cancelled meanwhile.
                if (e.owner !== collector) {
                    throw e
                }
                coroutineContext.ensureActive()
            }
            val value = result.value
            if (value === FlowMarkers.NULL_VALUE) {
                throw NoSuchElementException("Expected at least one element")
            }
            return value
        }

        @JvmStatic
        suspend fun firstMatching(flow: DataFlow, predicate: suspend (Any?) -> Boolean): Any? {
            val result = ResultHolder()
            result.value = FlowMarkers.NULL_VALUE
            // Same scheme as first, except the predicate is handed to the collector along with the
            // result holder.
            val collector = ForwardingCollector(predicate, result)
            try {
                flow.collect(collector)
            } catch (e: AbortFlowException) {
                if (e.owner !== collector) {
                    throw e
                }
                coroutineContext.ensureActive()
            }
            val value = result.value
            if (value === FlowMarkers.NULL_VALUE) {
                throw NoSuchElementException("Expected at least one element matching the predicate")
            }
            return value
        }

        @JvmStatic
        suspend fun firstOrNull(flow: DataFlow): Any? {
            // The holder is not preset to NULL_VALUE, so an empty flow returns whatever
            // ResultHolder initially holds instead of throwing.
            val result = ResultHolder()
            val collector = CapturingCollector(result, 1)
            try {
                flow.collect(collector)
            } catch (e: AbortFlowException) {
                if (e.owner !== collector) {
                    throw e
                }
                coroutineContext.ensureActive()
            }
            return result.value
        }

        @JvmStatic
        fun getBooleanPref(context: Context, key: String, defaultValue: Boolean): Boolean {
            // Boolean and string preferences share the private RealtimeLocator file that
            // putStringPref writes to, and a missing key returns defaultValue.
            val sharedPreferences = context.getSharedPreferences("RealtimeLocator", Context.MODE_PRIVATE)
            return if (sharedPreferences.contains(key)) sharedPreferences.getBoolean(key, defaultValue) else defaultValue
        }

        @JvmStatic
        fun getBillingLong(context: Context, key: String): Long {
            // Billing values live in their own file, e.g. package a.b uses a.b.billing, and a
            // missing key reads as 0.
            val sharedPreferences = context.getSharedPreferences(billingPrefsName(context), 0)
            if (sharedPreferences.contains(key)) {
                return sharedPreferences.getLong(key, 0L)
            }
            return 0L
        }

        @JvmStatic
        fun billingPrefsName(context: Context): String {
            return context.packageName + ".billing"
        }

        @JvmStatic
        fun getStringPref(context: Context, key: String, defaultValue: String): String? {
            val sharedPreferences = context.getSharedPreferences("RealtimeLocator", Context.MODE_PRIVATE)
            return if (sharedPreferences.contains(key)) sharedPreferences.getString(key, defaultValue) else defaultValue
        }

        @JvmStatic
        fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
            @Suppress("UNCHECKED_CAST")
            for (handler in ExceptionHandlers.platformHandlers) {
                try {
                    handler.handleException(context, exception)
                } catch (e: Throwable) {
                    val reported: Throwable
                    if (exception === e) {
                        reported = exception
                    } else {
                        reported = RuntimeException("Exception while trying to handle coroutine exception", e)
                        reported.addSuppressed(exception)
                    }
                    val thread = Thread.currentThread()
                    thread.uncaughtExceptionHandler.uncaughtException(thread, reported)
                }
            }
            try {
                // After the handlers, the original exception also goes to the current thread's
                // uncaught handler, with the coroutine context attached as a suppressed
                // diagnostic.
                exception.addSuppressed(DiagnosticContextException(context))
            } catch (e: Throwable) {
                // The diagnostic context is optional
            }
            val thread = Thread.currentThread()
            thread.uncaughtExceptionHandler.uncaughtException(thread, exception)
        }

        @JvmStatic
        fun invariant(type: TypeReference): TypeProjection {
            return TypeProjection(Variance.INVARIANT, type)
        }

        @JvmStatic
        fun launchIn(flow: DataFlow, scope: TaskScope) {
            // Starts CollectAllBlock over flow in a new coroutine of scope and returns at once,
            // keeping no Job.
            scope.launch(block = CollectAllBlock(flow, null))
        }

        @JvmStatic
        fun putStringPref(context: Context, key: String, value: String) {
            val editor = context.getSharedPreferences("RealtimeLocator", Context.MODE_PRIVATE).edit()
            editor.putString(key, value)
            // commit writes synchronously on the calling thread, and its boolean result is
            // ignored.
            editor.commit()
        }

        @JvmStatic
        fun shareIn(flow: DataFlow, scope: TaskScope, replay: Int): FlowAdapter {
            // With EAGER, start resolves to DEFAULT, so the sharing coroutine is started
            // immediately rather than waiting for a subscriber.
            val started = SharingStarts.EAGER
            val defaultCapacity = ChannelDefaults.DEFAULT_BUFFER_SIZE
            // Extra buffer on top of the replay cache, so that both together hold at least the default capacity
            var extraCapacity = (if (replay >= defaultCapacity) replay else defaultCapacity) - replay
            var config: SharingConfig? = null
            // A BufferedFlow of kind 1 is unwrapped, and its upstream, overflow policy and context
            // are used directly.
            if (flow is BufferedFlow) {
                val upstream = when (flow.kind) {
                    1 -> flow.source as DataFlow?
                    else -> null
                }
                if (upstream != null) {
                    val overflow = flow.onOverflow
                    val capacity = flow.capacity
                    // An explicit capacity wins, e.g. capacity 10 gives extraCapacity 10. With
                    // SUSPEND, 0 gives no extra buffer while -3 and -2 keep the default-based
                    // value. Under other policies the extra buffer is 1 when replay is 0,
                    // otherwise 0.
                    if (capacity != -3 && capacity != -2 && capacity != 0) {
                        extraCapacity = capacity
                    } else if (overflow == kotlinx.coroutines.channels.BufferOverflow.SUSPEND) {
                        if (capacity == 0) {
                            extraCapacity = 0
                        }
                    } else if (replay == 0) {
                        extraCapacity = 1
                    } else {
                        extraCapacity = 0
                    }
                    config = SharingConfig(extraCapacity, overflow, flow.context, upstream)
                }
            }
            // Without an unwrappable BufferedFlow, the whole flow is the upstream, with SUSPEND
            // overflow and an empty added context.
            val sharing = config ?: SharingConfig(extraCapacity, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, EmptyCoroutineContext, flow)
            val shared = AppUtils4.createMutableSharedFlow(replay, sharing.capacity, sharing.onOverflow as kotlinx.coroutines.channels.BufferOverflow)
            val start = if (started == SharingStarts.EAGER) StartMode.DEFAULT else StartMode.UNDISPATCHED
            val upstream = sharing.upstream as DataFlow
            // The sharing block gets the upstream and the shared flow, and runs in a coroutine
            // whose context merges scope with sharing.context.
            val block = SharingBlock(upstream, shared, null)
            val context = CommonUtils.newCoroutineContext(scope, sharing.context as CoroutineContext)
            val coroutine: CoroutineBase = if (start == StartMode.LAZY) {
                LazyCoroutine(context, block)
            } else {
                DetachedCoroutine(context, true, true)
            }
            coroutine.start(start, coroutine, block)
            // The result wraps the shared flow as kind 2, so collecting it collects the shared
            // flow directly.
            return FlowAdapter(shared, 2)
        }

        @JvmStatic
        suspend fun awaitValue(flow: DataFlow): Any? {
            val result = ResultHolder()
            result.value = FlowMarkers.NULL_VALUE
            // Unlike first, no abort is caught here, so an AbortFlowException from this collector
            // propagates, and an empty flow throws.
            flow.collect(CapturingCollector(result, 2))
            val value = result.value
            if (value === FlowMarkers.NULL_VALUE) {
                throw NoSuchElementException("Flow is empty")
            }
            return value
        }

        @JvmStatic
        fun systemProp(name: String, defaultValue: Long, minValue: Long, maxValue: Long): Long {
            var value = defaultValue
            var property: String? = null
            try {
                property = System.getProperty(name)
            } catch (e: SecurityException) {
                // Treated as an unset property
            }
            if (property != null) {
                // Unset properties return defaultValue without a range check. Set ones must parse
                // as a Long and lie within minValue..maxValue, so "0" with range 1..10 throws.
                val parsed = property.toLongOrNull()
                    ?: throw IllegalStateException("System property '$name' has unrecognized value '$property'")
                value = parsed
                if (minValue > value || value > maxValue) {
                    throw IllegalStateException("System property '$name' should be in range $minValue..$maxValue, but is '$value'")
                }
            }
            return value
        }

        /** Bits 4 and 8 of [defaultsMask] replace [minValue] with 1 and [maxValue] with [Int.MAX_VALUE]. */
        @JvmStatic
        fun systemPropInt(name: String, defaultValue: Int, minValue: Int, maxValue: Int, defaultsMask: Int): Int {
            // Example: mask 12 with min 0 and max 5 checks against 1..Int.MAX_VALUE, and the
            // checked Long is narrowed back to Int.
            return systemProp(
                name,
                defaultValue.toLong(),
                (if ((defaultsMask and 4) != 0) 1 else minValue).toLong(),
                (if ((defaultsMask and 8) != 0) Int.MAX_VALUE else maxValue).toLong()
            ).toInt()
        }
    }
}
