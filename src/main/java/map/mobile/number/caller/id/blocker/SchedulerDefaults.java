/*
 * Reads the default coroutine scheduler settings from system properties once, when the class
 * loads, and falls back to built-in values.
 */
package map.mobile.number.caller.id.blocker;

/**
 * The sizes and name of the default coroutine scheduler, as kotlinx sets them.
 */
public final class SchedulerDefaults {
    /**
     * A single-core device still gets a core pool of 2.
     */
    public static final int corePoolSize = Integer.getInteger("kotlinx.coroutines.scheduler.core.pool.size",
            Math.max(Runtime.getRuntime().availableProcessors(), 2));
    public static final int maxPoolSize = Integer.getInteger("kotlinx.coroutines.scheduler.max.pool.size", 2097150);
    public static final String schedulerName = "DefaultDispatcher";
    /**
     * The keep-alive property is in seconds and is stored in nanoseconds, so the default 60
     * becomes 60,000,000,000.
     */
    public static final long idleWorkerKeepAliveNs = java.util.concurrent.TimeUnit.SECONDS.toNanos(
            Long.getLong("kotlinx.coroutines.scheduler.keep.alive.sec", 60L));

    private SchedulerDefaults() {
    }
}
