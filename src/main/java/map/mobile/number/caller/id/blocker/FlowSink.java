package map.mobile.number.caller.id.blocker;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * The app's collector of a FlowSource: a kotlinx FlowCollector of any values.
 */
public interface FlowSink extends FlowCollector<Object> {

    /** The given collector as a FlowSink: itself when it is one, else a sink emitting to it. */
    static FlowSink of(FlowCollector<? super Object> collector) {
        return collector instanceof FlowSink ? (FlowSink) collector : collector::emit;
    }
}
