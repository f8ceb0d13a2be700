package map.mobile.number.caller.id.blocker;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * A flow that the app's code collects and implements in compiled form: collect(collector, continuation)
 * returns COROUTINE_SUSPENDED when it suspended.
 */
public interface SharedFlow {
    Object collect(FlowCollector collector, Continuation2 continuation);
}
