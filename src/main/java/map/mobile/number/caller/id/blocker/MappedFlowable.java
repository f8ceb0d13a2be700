package map.mobile.number.caller.id.blocker;

/**
 * Maps each item of its source through the mapper, as FlowableMap does.
 */
public final class MappedFlowable extends FlowableMap {
    public MappedFlowable(Subscribable source, ValueMapper mapper) {
        super(source, mapper);
    }
}
