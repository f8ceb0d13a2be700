/*
 * Exposes either another flow or a suspending block through one collect method, and picks the
 * behaviour from a kind number fixed at construction. Kinds 0 to 2 read different shared or state
 * flows held in source. Any other kind runs the stored block against a context-checked collector.
 * Fusing passes this adapter to AppUtils4.wrapWithBuffer.
 */
package map.mobile.number.caller.id.blocker

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

class FlowAdapter : DataFlow, SharedDataFlow, FusibleDataFlow {

    @JvmField
    val kind: Int

    @JvmField
    val source: Any

    constructor(flow: DataFlow, kind: Int) {
        this.kind = kind
        source = flow
    }

    constructor(block: suspend (DataFlowCollector) -> Unit) {
        // Kind 3 sends collect into the else branch, which casts source back to this block.
        kind = 3
        source = block
    }

    override suspend fun collect(collector: DataFlowCollector) {
        when (kind) {
            0 -> {
                // The collector aborts the collection with this marker as owner
                val owner = Any()
                val state = CollectState()
                try {
                    val inner = source as FlowAdapter
                    (inner.source as BufferedSharedFlow).collect(OneShotCollector(state, collector, owner, 1))
                } catch (f: AbortFlowException) {
                    // Only this collection's own abort ends it quietly, and aborts with any other
                    // owner propagate.
                    if (f.owner !== owner) throw f
                }
            }
            1 -> {
                (source as StateDataFlowImpl).collect(DelegatingCollector(collector, 0))
            }
            2 -> {
                (source as BufferedSharedFlow).collect(collector)
            }
            else -> {
                val checked = SafeFlowCollector(FlowSink.of(collector), coroutineContext)
                try {
                    @Suppress("UNCHECKED_CAST")
                    val block = source as suspend (DataFlowCollector) -> Unit
                    block(checked)
                } finally {
                    // The release runs in finally, so it also happens when the block throws.
                    checked.releaseIntercepted()
                }
            }
        }
    }

    override fun fuse(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: kotlinx.coroutines.channels.BufferOverflow
    ): DataFlow =
        AppUtils4.wrapWithBuffer(this, context, capacity, onBufferOverflow)
}
