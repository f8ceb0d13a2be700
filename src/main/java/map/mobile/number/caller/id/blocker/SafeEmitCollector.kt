/*
 * Passes each value to the transform along with the downstream collector. A false result throws an
 * AbortFlowException tagged with this collector, which stops the upstream flow.
 */
package map.mobile.number.caller.id.blocker

import kotlinx.coroutines.flow.FlowCollector

class SafeEmitCollector(
    private val transform: suspend (FlowCollector<Any?>, Any?) -> Boolean,
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (!transform(downstream, value)) {
            throw AbortFlowException(this)
        }
    }
}
