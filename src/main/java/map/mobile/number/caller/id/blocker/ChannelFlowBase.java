package map.mobile.number.caller.id.blocker;

/**
 * A flow whose values a subclass sends into the given collector, suspending through the continuation.
 */
public abstract class ChannelFlowBase {
    public abstract Object collectTo(FlowSink collector, Continuation2 continuation);
}
