package map.mobile.number.caller.id.blocker;

/**
 * Delivers a single result on the scheduler, as the splash page restore uses it.
 */
public final class ContactSubscriber extends SchedulingObserver {
    public ContactSubscriber(ResultCallback downstream, RxScheduler scheduler) {
        super(downstream, scheduler);
    }
}
