package map.mobile.number.caller.id.blocker;

import java.util.Random;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** Fetches the remote config after a realtime update notice, trying again while the fetched set is older than the notice, and tells its listeners which keys changed. */
public final class TaskCoordinator {
    public final FirebaseConfigStore firstSource;
    /** The activated set. */
    public final ConfigCache secondSource;
    public final ScheduledExecutorService executor;
    public final Set<ConfigUpdateListener> listeners;
    private final Random random = new Random();

    public TaskCoordinator(FirebaseConfigStore firstSource, ConfigCache secondSource, ScheduledExecutorService executor, Set<ConfigUpdateListener> listeners) {
        this.firstSource = firstSource;
        this.secondSource = secondSource;
        this.executor = executor;
        this.listeners = listeners;
    }

    /** Runs the next try after a random delay of up to 4 seconds, while attempts remain. */
    public synchronized void retry(int remainingAttempts, long startTime) {
        if (remainingAttempts > 0) {
            this.executor.schedule(new RetryTaskRunnable(this, remainingAttempts, startTime), this.random.nextInt(4), TimeUnit.SECONDS);
        }
    }

    public synchronized void notifyUpdated(Set<String> updatedKeys) {
        for (ConfigUpdateListener listener : this.listeners) {
            listener.onUpdate(updatedKeys);
        }
    }
}
