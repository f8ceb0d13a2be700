package map.mobile.number.caller.id.blocker;

/** The suspended frame of ServiceHelper.collect (a flow's onStart): what to resume with and where. */
public final class OnStartContinuation extends ContinuationBase {
    /** Stands in for the collector argument on resume, where collect reads the frame's fields instead. */
    private static final FlowSink RESUMED = (value, continuation) -> kotlin.Unit.INSTANCE;

    public final ServiceHelper target;
    public ServiceHelper owner;
    public FlowSink collector;
    public ContinuationBase safeCollector;
    public Object result;
    public int label;

    public OnStartContinuation(ServiceHelper owner, Continuation2 completion) {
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
