package map.mobile.number.caller.id.blocker;

import java.util.concurrent.ExecutorService;

/** Holds the shared background executor that analytics work runs on; its owner creates it lazily. */
public final class ExecutorHolder {
    public static final ExecutorHolder instance = new ExecutorHolder();

    public final Object lock = new Object();
    public final int corePoolSize = Math.max(2, Runtime.getRuntime().availableProcessors());
    public final int maxPoolSize = corePoolSize * 2;
    public volatile ExecutorService executor;
}
