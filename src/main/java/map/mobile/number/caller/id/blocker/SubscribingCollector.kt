package map.mobile.number.caller.id.blocker

/**
 * Collector of a shared flow with a subscription action: the flow calls onSubscription once it
 * is subscribed, then values pass on to the collector (kotlinx's onSubscription).
 */
class SubscribingCollector(
    private val collector: FlowSink,
    private val action: suspend FlowSink.() -> Unit
) : FlowSink {

    suspend fun onSubscription() {
        action.invoke(collector)
    }

    override suspend fun emit(value: Any?) {
        collector.emit(value)
    }
}
