package map.mobile.number.caller.id.blocker

import kotlin.Unit
import kotlinx.coroutines.flow.FlowCollector

/** The step of a two-flow combine: applies the transform to the latest values and emits the result. */
class FlowTransformCollector(
    private val transform: CombineTransform,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (FlowCollector<Any?>, Array<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, values: Array<Any?>) {
        collector.emit(transform(values[0], values[1]))
    }
}
