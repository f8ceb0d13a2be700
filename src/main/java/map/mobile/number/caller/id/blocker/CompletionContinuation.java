package map.mobile.number.caller.id.blocker;

/** The suspended frame of CatchingCollector.collect (a flow's onCompletion): what to resume with and where. */
public final class CompletionContinuation extends ContinuationBase {
    /** Stands in for the collector argument on resume, where collect reads the frame's fields instead. */
    private static final FlowSink RESUMED = (value, continuation) -> kotlin.Unit.INSTANCE;

    public final CatchingCollector target;
    /** The collecting flow, then the failure cause or the safe collector, by label. */
    public Object owner;
    public FlowSink collector;
    public Object result;
    public int label;

    public CompletionContinuation(CatchingCollector owner, Continuation2 completion) {
        super(completion);
        this.target = owner;
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.target.collect(this.collector != null ? this.collector : RESUMED, (Continuation2<?>) this);
    }
}
