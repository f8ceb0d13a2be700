package map.mobile.number.caller.id.blocker

import kotlin.coroutines.CoroutineContext

/** A collector handed to a flow operator's block: emits to the downstream collector in the collecting context. */
class SafeFlowCollector(
    @JvmField val collector: ValueCollector,
    @JvmField val collectContext: CoroutineContext
) : ContinuationBase(null, collectContext), FlowSink {
    override suspend fun emit(value: Any?) {
        collector.emit(value)
    }

    override fun invokeSuspend(result: Any?): Any? = result
}
