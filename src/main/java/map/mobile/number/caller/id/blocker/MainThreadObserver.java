package map.mobile.number.caller.id.blocker;

/**
 * Delivers a single result on the given (main-thread) scheduler, as the feedback screen uses it.
 */
public final class MainThreadObserver extends SchedulingObserver {
    public MainThreadObserver(ResultCallback downstream, RxScheduler scheduler) {
        super(downstream, scheduler);
    }
}
