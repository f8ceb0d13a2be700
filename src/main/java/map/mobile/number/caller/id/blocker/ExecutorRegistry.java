package map.mobile.number.caller.id.blocker;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The worker executors kept for purging cancelled tasks; off unless a caller turns it on.
 */
public final class ExecutorRegistry {
    public static boolean enabled;
    public static final Map executors = new ConcurrentHashMap();

    private ExecutorRegistry() {
    }
}
