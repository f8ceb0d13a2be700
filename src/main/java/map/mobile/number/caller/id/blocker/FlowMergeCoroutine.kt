/*
 * Combines several flows. Each source is collected in its own launched coroutine, which sends
 * (index, value) pairs into one shared channel. This loop keeps the latest value for each flow.
 * Once every flow has emitted, it calls the collector with the whole array. Pending updates are
 * drained in rounds, so quick bursts lead to one call instead of many.
 */
package map.mobile.number.caller.id.blocker

import kotlin.Unit

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

private val UNINITIALIZED = MarkerSymbol("UNINITIALIZED")

class FlowMergeCoroutine(
    private val flows: Array<out Flow<Any?>>,
    private val collector: suspend (FlowCollector<Any?>, Array<Any?>) -> Unit,
    private val downstream: FlowCollector<Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val size = flows.size
        // With no flows there is nothing to combine, so the collector is never called.
        if (size == 0) return
        val collectors = arrayOfNulls<Any>(size)
        // UNINITIALIZED marks a flow that has not emitted a value yet
        java.util.Arrays.fill(collectors, UNINITIALIZED)
        val channel = Channel<IndexedPair>(size)
        val count = AtomicInteger(size)
        for (i in 0 until size) {
            scope.launch(block = FlowMergeSourceCoroutine(flows, i, count, channel))
        }
        val seen = ByteArray(size)
        var gen: Byte = 0
        var remaining = size
        while (true) {
            gen++
            var msg = channel.receiveCatching().getOrNull() ?: return
            // Take pending updates until one flow delivers twice in the same generation
            while (true) {
                val i = msg.index
                val prev = collectors[i]
                collectors[i] = msg.value
                if (prev === UNINITIALIZED) remaining--
                if (seen[i] == gen) break
                seen[i] = gen
                msg = channel.tryReceive().getOrNull() ?: break
            }
            // For example, with two flows, remaining drops to 1 after the first emits and to 0
            // after the second, and from then on every round calls the collector.
            if (remaining == 0) collector(downstream, collectors)
        }
    }
}
