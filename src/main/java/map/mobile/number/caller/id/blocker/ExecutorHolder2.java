package map.mobile.number.caller.id.blocker;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Holds the executor that both times scheduled tasks and runs them when due.
 */
public final class ExecutorHolder2 {
    public final ScheduledExecutorService executor;

    public ExecutorHolder2(ScheduledExecutorService executor) {
        this.executor = executor;
    }
}
