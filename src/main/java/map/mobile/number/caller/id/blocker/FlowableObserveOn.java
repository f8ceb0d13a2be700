package map.mobile.number.caller.id.blocker;

/**
 * Delivers its source's items in order on the scheduler, as ObserveOnFlowable does.
 */
public final class FlowableObserveOn extends ObserveOnFlowable {
    public FlowableObserveOn(BlockingSubscribable source, RxScheduler scheduler, int bufferSize) {
        super(source, scheduler, bufferSize);
    }
}
