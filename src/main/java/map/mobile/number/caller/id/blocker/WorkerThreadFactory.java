/*
 * Builds prioritised daemon threads named prefix-N, where N counts up from the factory's own
 * AtomicLong value.
 */
package map.mobile.number.caller.id.blocker;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Makes the daemon threads of the background schedulers, named prefix-1, prefix-2, ...
 */
public final class WorkerThreadFactory extends AtomicLong implements ThreadFactory {
    public final String prefix;
    public final int priority;

    public WorkerThreadFactory(String prefix, int priority) {
        this.prefix = prefix;
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable run) {
        // The first thread is numbered 1; daemon threads don't keep the JVM running.
        Thread thread = new Thread(run, prefix + '-' + incrementAndGet());
        thread.setPriority(priority);
        thread.setDaemon(true);
        return thread;
    }
}
