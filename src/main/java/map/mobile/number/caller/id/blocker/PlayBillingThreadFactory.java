/*
 * Thread factory that creates threads with the platform default factory and names them
 * PlayBillingLibrary-1, PlayBillingLibrary-2 and so on, in creation order.
 */
package map.mobile.number.caller.id.blocker;

import java.util.Objects;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class PlayBillingThreadFactory implements ThreadFactory {
    public final ThreadFactory defaultFactory;
    public final AtomicInteger threadCounter;

    public PlayBillingThreadFactory(com.android.billingclient.api.BillingClient owner) {
        // The billing client is only checked for null; it is not stored.
        Objects.requireNonNull(owner);
        this.defaultFactory = Executors.defaultThreadFactory();
        this.threadCounter = new AtomicInteger(1);
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        AtomicInteger atomicInteger = this.threadCounter;
        Thread threadNewThread = this.defaultFactory.newThread(runnable);
        // getAndIncrement gives each caller, including concurrent ones, its own number, starting
        // at 1.
        threadNewThread.setName("PlayBillingLibrary-" + atomicInteger.getAndIncrement());
        return threadNewThread;
    }
}
