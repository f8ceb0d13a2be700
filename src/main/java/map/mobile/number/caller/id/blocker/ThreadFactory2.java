/*
 * Names threads "app-worker-1", "app-worker-2" and so on, counting atomically across callers.
 */
package map.mobile.number.caller.id.blocker;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Makes numbered background threads for the shared executor. */
public final class ThreadFactory2 implements ThreadFactory {
    private final AtomicInteger count = new AtomicInteger();

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "app-worker-" + count.incrementAndGet());
        // Daemon threads do not keep the process alive once other threads end.
        thread.setDaemon(true);
        return thread;
    }
}
