package map.mobile.number.caller.id.blocker

import kotlinx.coroutines.flow.FlowCollector

/** Hands each value, mapped by transform, on to the downstream collector (a flow's map step). */
class MappingCollector(
    private val downstream: FlowCollector<Any?>,
    private val transform: Any?,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        downstream.emit((transform as suspend (Any?) -> Any?)(value))
    }
}
