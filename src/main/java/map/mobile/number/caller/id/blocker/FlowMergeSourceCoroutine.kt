package map.mobile.number.caller.id.blocker

import java.util.concurrent.atomic.AtomicInteger
import kotlin.Unit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow

/**
 * Collects flow number index of a combine and sends each value, tagged with index, to channel;
 * the last source to finish closes the channel.
 */
class FlowMergeSourceCoroutine(
    private val flows: Array<out Flow<Any?>>,
    private val index: Int,
    private val count: AtomicInteger,
    private val channel: SendChannel<IndexedPair>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            flows[index].collect { value -> channel.send(IndexedPair(index, value)) }
        } finally {
            if (count.decrementAndGet() == 0) channel.close()
        }
    }
}
