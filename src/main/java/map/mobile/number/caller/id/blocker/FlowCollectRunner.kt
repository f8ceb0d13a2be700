/*
 * Relays every value of the source flow into the shared flow, suspending until the source
 * completes.
 */
package map.mobile.number.caller.id.blocker

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

internal class FlowCollectRunner(
    private val flow: Flow<Any?>,
    private val collector: MutableSharedFlow<Any?>
) {
    suspend fun run() {
        flow.collect(collector)
    }
}
