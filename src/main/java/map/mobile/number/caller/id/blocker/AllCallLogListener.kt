package map.mobile.number.caller.id.blocker

import kotlinx.coroutines.flow.FlowCollector
import map.ly.mobile.number.caller.id.blocker.module.calllog.numberallcalllog.NumberAllCallLogActivity

/**
 * Puts each list state of one number's full call log into that screen's list.
 */
class AllCallLogListener(
    private val activity: NumberAllCallLogActivity
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is CallLogUiStateLoaded) {
            activity.showCalls(value.items)
        } else if (value == CallLogUiStateKind.EMPTY) {
            activity.showCalls(emptyList<Any>())
        }
    }
}
