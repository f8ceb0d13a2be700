/*
 * Collects a flow through a SafeEmitCollector, so the transform can end collection early by
 * returning false.
 */
package map.mobile.number.caller.id.blocker

import kotlin.Unit

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowCollectCoroutine(
    private val flow: Flow<Any?>,
    private val transform: suspend (FlowCollector<Any?>, Any?) -> Boolean
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val safe = SafeEmitCollector(transform, collector)
        try {
            flow.collect(safe)
        } catch (e: AbortFlowException) {
            // Only the abort raised by this collector ends the collection quietly
            if (e.owner !== safe) throw e
            // Even after a quiet abort, a cancelled caller still gets its cancellation exception
            // here.
            coroutineContext.ensureActive()
        }
    }
}
