package map.mobile.number.caller.id.blocker;

/**
 * Holds a scheduler resolved once at class load. If the supplier gives null, class initialization
 * fails.
 */
public abstract class T2 {
    public static final ml HANDLER;

    static {
        ml scheduler;
        try {
            scheduler = SchedulerSupplier.instance;
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable ex) {
            throw ag.a(ex);
        }
        HANDLER = scheduler;
    }

    /**
     * Checks again on every call and fails with a named message if the scheduler is null.
     */
    public static ml getScheduler() {
        ml scheduler = T2.HANDLER;
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        return scheduler;
    }
}
