/*
 * Thread factory that builds threads from the platform's default factory and gives each one a
 * numbered name. The name counter is shared across calls. The priority and policy are stored for
 * the wrapper that receives this factory.
 */
package map.mobile.number.caller.id.blocker;

import android.os.StrictMode;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {
    public static final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    public final AtomicLong threadCounter;
    public final String namePrefix;
    public final int priority;
    public final StrictMode.ThreadPolicy policy;

    public NamedThreadFactory(String namePrefix, int priority, StrictMode.ThreadPolicy policy) {
        this.threadCounter = new AtomicLong();
        this.namePrefix = namePrefix;
        this.priority = priority;
        this.policy = policy;
    }

    @Override
    public final Thread newThread(final Runnable command) {
        com.facebook.G r = new com.facebook.G(19, this, command);
        Thread thread = defaultFactory.newThread(r);
        long threadNumber = this.threadCounter.getAndIncrement();
        // The counter starts at 0, so the prefix Worker gives "Worker Thread #0", then "Worker
        // Thread #1".
        thread.setName(this.namePrefix + " Thread #" + threadNumber);
        return thread;
    }
}
