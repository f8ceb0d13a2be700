package map.mobile.number.caller.id.blocker;

/**
 * The scheduler background tasks run on by default: the app's io scheduler.
 */
public final class WorkSchedulers {
    public static final Scheduler DEFAULT = ServiceRegistry.REGISTRY;

    private WorkSchedulers() {
    }
}
