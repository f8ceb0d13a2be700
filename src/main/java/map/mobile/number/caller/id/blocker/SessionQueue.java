package map.mobile.number.caller.id.blocker;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * The app's shared flow: replays the last replay values to each new collector and buffers up to
 * bufferCapacity values in all (kept in kotlinx's MutableSharedFlow, which values are emitted into).
 */
public final class SessionQueue extends AbstractSlotPool implements FlowSource {
    public final MutableSharedFlow<Object> flow;

    public SessionQueue(int replay, int bufferCapacity, BufferOverflow onBufferOverflow) {
        this.flow = SharedFlowKt.MutableSharedFlow(replay, bufferCapacity - replay, onBufferOverflow);
    }

    @Override
    public Object collect(FlowCollector<? super Object> collector, Continuation<? super Unit> continuation) {
        return flow.collect(collector, continuation);
    }
}
