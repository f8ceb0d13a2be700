package map.mobile.number.caller.id.blocker

import kotlin.Unit

import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspend lambda that forwards each value it is invoked with to [collector].
 */
class EmitSuspendLambda(
    private val collector: FlowCollector<Any?>
) : suspend (Any?) -> Unit {

    /**
     * Emit suspends until the collector has handled the value, so the caller cannot get ahead of
     * it.
     */
    override suspend fun invoke(value: Any?) {
        collector.emit(value)
    }
}
