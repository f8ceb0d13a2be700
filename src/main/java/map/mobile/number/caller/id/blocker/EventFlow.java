package map.mobile.number.caller.id.blocker;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The app's state flow: holds its latest value and replays it to each collector (kept in kotlinx's MutableStateFlow).
 */
public final class EventFlow extends AbstractSlotPool implements FlowSource {
    public final MutableStateFlow<Object> state;

    public EventFlow(Object initial) {
        this.state = StateFlowKt.MutableStateFlow(initial);
    }

    @Override
    public Object collect(FlowCollector<? super Object> collector, Continuation<? super Unit> continuation) {
        return state.collect(collector, continuation);
    }
}
