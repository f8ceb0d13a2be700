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
    /** Index a new collector starts reading from (the oldest replayed value). */
    public long headIndex;
    /** The lowest index a collector still has to read. */
    public long minIndex;

    public SessionQueue(int replay, int bufferCapacity, BufferOverflow onBufferOverflow) {
        this.flow = SharedFlowKt.MutableSharedFlow(replay, bufferCapacity - replay, onBufferOverflow);
    }

    @Override
    public Object collect(FlowCollector<? super Object> collector, Continuation<? super Unit> continuation) {
        return flow.collect(collector, continuation);
    }

    /**
     * A collector that was at oldIndex has left: when it held the lowest index, the lowest index of
     * the collectors is free to move on. Emitters suspend inside kotlinx's flow, which resumes them
     * itself, so none wait here to be resumed.
     */
    public Continuation2[] updateIndex(long oldIndex) {
        if (oldIndex <= this.minIndex) {
            this.minIndex = this.headIndex;
        }
        return new Continuation2[0];
    }
}
