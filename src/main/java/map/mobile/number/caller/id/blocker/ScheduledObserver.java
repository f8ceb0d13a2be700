package map.mobile.number.caller.id.blocker;

/**
 * Delivers a single result on the scheduler, as the contact screen's load uses it.
 */
public final class ScheduledObserver extends SchedulingObserver {
    public ScheduledObserver(ResultCallback downstream, RxScheduler scheduler) {
        super(downstream, scheduler);
    }
}
