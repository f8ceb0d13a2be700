package map.mobile.number.caller.id.blocker;

/**
 * The background schedulers the feedback code runs its settings reads and writes on.
 */
public final class SchedulerProvider {
    public static final Scheduler background = ServiceRegistry.REGISTRY;
    public static final Scheduler ioScheduler = ServiceRegistry.REGISTRY;

    private SchedulerProvider() {
    }
}
