@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package map.mobile.number.caller.id.blocker

import java.util.ServiceLoader
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.Unit
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flowOn

// Helpers of ObservableBase: its stream types are the app's Rx-style ones, its flow types kotlinx's.

/** A stream observer (see Observer2). */
typealias StreamObserver = Observer2
/** A value callback (see Consumer2). */
typealias ValueConsumer = Consumer2
/** A subscription that can be disposed (see Disposable2). */
typealias Releasable = Disposable2
/** A flow of any values: kotlinx's Flow. */
typealias DataFlow = kotlinx.coroutines.flow.Flow<Any?>
/** A collector of any values: kotlinx's FlowCollector. */
typealias DataFlowCollector = kotlinx.coroutines.flow.FlowCollector<Any?>
/** A coroutine's job: kotlinx's Job. */
typealias TaskJob = kotlinx.coroutines.Job
/** kotlin.reflect's type, type projection and variance. */
typealias TypeReference = kotlin.reflect.KType
typealias TypeProjection = kotlin.reflect.KTypeProjection
typealias Variance = kotlin.reflect.KVariance
/** A coroutine exception handler: kotlinx's. */
typealias ExceptionHandler = CoroutineExceptionHandler

/** The cause a cancelled job was cancelled with. */
@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
fun TaskJob.cancellationCause(): Throwable = getCancellationException()

/** The buffer size of stream operators: the rx2.buffer-size property, at least 1, else 128. */
object BufferDefaults {
    @JvmField
    val bufferSize: Int = maxOf(1, Integer.getInteger("rx2.buffer-size", 128))
}

/** Marks a flow's result slot as not yet filled. */
object FlowMarkers {
    @JvmField
    val NULL_VALUE = MarkerSymbol("NULL")
}

/** The coroutine exception handlers installed on the platform (ServiceLoader). */
object ExceptionHandlers {
    @JvmField
    val platformHandlers: Collection<CoroutineExceptionHandler> =
        ServiceLoader.load(CoroutineExceptionHandler::class.java, CoroutineExceptionHandler::class.java.classLoader).toList()
}

/** Names the coroutine context an unhandled exception came from, added to it as suppressed. */
class DiagnosticContextException(private val context: CoroutineContext) : RuntimeException() {
    override val message: String get() = context.toString()

    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }
}

/** A slot for a flow operator's result. */
class ResultHolder {
    @JvmField
    var value: Any? = null
}

/**
 * kind 0 passes values on and records in error any exception the downstream throws; the predicate
 * form stores the first value the predicate accepts in result and aborts the flow.
 */
class ForwardingCollector private constructor(
    private val downstream: DataFlowCollector?,
    private val predicate: (suspend (Any?) -> Boolean)?,
    private val holder: ResultHolder
) : DataFlowCollector {
    constructor(downstream: DataFlowCollector, error: ResultHolder, kind: Int) : this(downstream, null, error)
    constructor(predicate: suspend (Any?) -> Boolean, result: ResultHolder) : this(null, predicate, result)

    override suspend fun emit(value: Any?) {
        val test = predicate
        if (test != null) {
            if (test(value)) {
                holder.value = value
                throw AbortFlowException(this)
            }
            return
        }
        try {
            downstream!!.emit(value)
        } catch (e: Throwable) {
            holder.value = e
            throw e
        }
    }
}

/** Captures flow values into result: kinds 0 and 1 the first value (then abort), kind 2 the only value. */
class CapturingCollector(private val result: ResultHolder, private val kind: Int) : DataFlowCollector {
    override suspend fun emit(value: Any?) {
        if (kind == 2) {
            if (result.value !== FlowMarkers.NULL_VALUE) {
                throw IllegalArgumentException("Flow has more than one element")
            }
            result.value = value
            return
        }
        result.value = value
        throw AbortFlowException(this)
    }
}

/** A node of a lock-free singly linked list; next holds the following node or a closed marker. */
open class LinkedListNode {
    @Volatile
    @JvmField
    var next: Any? = null

    companion object {
        @JvmField
        val NEXT_UPDATER: AtomicReferenceFieldUpdater<LinkedListNode, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(LinkedListNode::class.java, Any::class.java, "next")
    }
}

/** A numbered segment of such a list; a removed segment is unlinked from the one before it. */
abstract class ListSegment(@JvmField val id: Long, @JvmField var prev: ListSegment?) : LinkedListNode() {
    abstract fun isRemoved(): Boolean

    fun remove() {
        val before = prev ?: return
        NEXT_UPDATER.compareAndSet(before, this, NEXT_UPDATER.get(this))
    }
}

/** The block of launchIn: collects the flow to its end. */
class CollectAllBlock(private val flow: DataFlow, @Suppress("UNUSED_PARAMETER") completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect { }
    }
}

/** When a shared flow starts collecting its upstream: at once. */
enum class SharingStarts { EAGER }

/** How shareIn shares a flow: extra buffer, overflow policy, context and the upstream flow. */
class SharingConfig(
    @JvmField val capacity: Int,
    @JvmField val onOverflow: Any,
    @JvmField val context: Any,
    @JvmField val upstream: Any
)

/** A flow collected through a buffer of the given size and overflow policy, in the given context (kind 1 wraps the source flow). */
class BufferedFlow(
    @JvmField val kind: Int,
    @JvmField val source: Any?,
    @JvmField val capacity: Int,
    @JvmField val onOverflow: kotlinx.coroutines.channels.BufferOverflow,
    @JvmField val context: CoroutineContext
) : DataFlow {
    override suspend fun collect(collector: DataFlowCollector) {
        (source as DataFlow).buffer(capacity, onOverflow).flowOn(context).collect(collector)
    }
}

/** A flow shared among its collectors. */
interface SharedDataFlow : DataFlow

/** A flow that can take over a buffer and context put after it, instead of adding a stage. */
interface FusibleDataFlow : DataFlow {
    fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: kotlinx.coroutines.channels.BufferOverflow): DataFlow
}

/** kotlinx's shared and state flows, as FlowAdapter collects them. */
typealias BufferedSharedFlow = kotlinx.coroutines.flow.SharedFlow<Any?>
typealias StateDataFlowImpl = kotlinx.coroutines.flow.StateFlow<Any?>

/** How many values a one-shot collection has passed on. */
class CollectState {
    @JvmField
    var count = 0
}

/** Passes the first value on, then ends the collection by aborting with owner. */
class OneShotCollector(
    private val state: CollectState,
    private val downstream: DataFlowCollector,
    private val owner: Any,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : DataFlowCollector {
    override suspend fun emit(value: Any?) {
        state.count++
        downstream.emit(value)
        throw AbortFlowException(owner)
    }
}

/** Passes every value on to the downstream collector. */
class DelegatingCollector(private val downstream: DataFlowCollector, @Suppress("UNUSED_PARAMETER") kind: Int) : DataFlowCollector {
    override suspend fun emit(value: Any?) {
        downstream.emit(value)
    }
}

/** The sharing coroutine's block: collects the upstream into the shared flow. */
class SharingBlock(
    private val upstream: DataFlow,
    private val shared: MutableSharedFlow<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        upstream.collect { shared.emit(it) }
    }
}

/** A launched coroutine whose failure goes to the context's exception handling. */
class DetachedCoroutine(context: CoroutineContext, initParentJob: Boolean, active: Boolean) :
    CoroutineBase(context, initParentJob, active) {
    override fun handleJobException(exception: Throwable): Boolean {
        ObservableBase.handleCoroutineException(context, exception)
        return true
    }
}

/** A coroutine that runs its block only once started. */
class LazyCoroutine(context: CoroutineContext, block: suspend (CoroutineScope) -> Unit) :
    CoroutineBase(context, true, false) {
    private val continuation = block.createCoroutineUnintercepted(this, this)

    override fun onStart() {
        continuation.intercepted().resumeWith(kotlin.Result.success(Unit))
    }

    override fun handleJobException(exception: Throwable): Boolean {
        ObservableBase.handleCoroutineException(context, exception)
        return true
    }
}

/** Subscribes to the source on the scheduler. */
class SubscribeOnSource(private val source: ObservableBase, private val scheduler: TaskScheduler, private val kind: Int) : ObservableBase() {
    override fun subscribeActual(observer: StreamObserver) {
        scheduler.execute { source.subscribe(observer) }
    }
}

/** Delivers the source's signals to the observer on the scheduler, one at a time and in order. */
class ObserveOnSource(private val source: ObservableBase, private val scheduler: TaskScheduler, private val bufferSize: Int) : ObservableBase() {
    override fun subscribeActual(observer: StreamObserver) {
        val queue = ConcurrentLinkedQueue<() -> Unit>()
        val pending = AtomicInteger()
        fun schedule(signal: () -> Unit) {
            queue.offer(signal)
            if (pending.getAndIncrement() == 0) {
                scheduler.execute {
                    var missed = 1
                    while (missed != 0) {
                        while (true) {
                            val next = queue.poll() ?: break
                            next()
                        }
                        missed = pending.addAndGet(-missed)
                    }
                }
            }
        }
        source.subscribe(object : Observer2 {
            override fun onSubscribe(disposable: Disposable2) = schedule { observer.onSubscribe(disposable) }
            override fun onNext(value: Any?) = schedule { observer.onNext(value) }
            override fun onError(error: Throwable) = schedule { observer.onError(error) }
            override fun onComplete() = schedule { observer.onComplete() }
        })
    }
}
