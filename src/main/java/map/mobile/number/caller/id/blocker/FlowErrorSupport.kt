package map.mobile.number.caller.id.blocker

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector

/** Catching of a flow's upstream failures (the work behind kotlinx's catch operator). */
object FlowErrorSupport {

    /**
     * Collects upstream into collector and returns the upstream's failure, or null when it completed;
     * a failure thrown by the collector itself is rethrown.
     */
    @JvmStatic
    suspend fun catchUpstream(upstream: FlowSource, collector: FlowSink): Throwable? {
        var fromDownstream: Throwable? = null
        try {
            upstream.collect(object : FlowCollector<Any?> {
                override suspend fun emit(value: Any?) {
                    try {
                        collector.emit(value)
                    } catch (e: Throwable) {
                        fromDownstream = e
                        throw e
                    }
                }
            })
        } catch (e: Throwable) {
            val downstreamFailure = fromDownstream
            if (downstreamFailure == null) {
                if (e is CancellationException && currentCoroutineContext()[Job]?.isCancelled == true) {
                    throw e
                }
                return e
            }
            if (e !== downstreamFailure) {
                downstreamFailure.addSuppressed(e)
            }
            throw downstreamFailure
        }
        return null
    }
}
