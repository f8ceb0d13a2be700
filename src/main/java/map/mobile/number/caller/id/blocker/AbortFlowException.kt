package map.mobile.number.caller.id.blocker

import java.util.concurrent.CancellationException

/**
 * Thrown by a collector to stop a flow once it has what it needs; owner tells which collector
 * threw it, so only that collector's caller swallows it.
 */
class AbortFlowException(@JvmField val owner: Any) : CancellationException("Flow was aborted, no more elements needed") {
    override fun fillInStackTrace(): Throwable = this
}
