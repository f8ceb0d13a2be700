package map.mobile.number.caller.id.blocker;

/** A job's state while it finishes (kotlinx's JobSupport.Finishing): its child list and the failure it finishes with, if any. */
public final class FinishingState {
    public final ChildList target;
    public final Throwable rootCause;

    public FinishingState(ChildList target, Throwable rootCause) {
        this.target = target;
        this.rootCause = rootCause;
    }
}
