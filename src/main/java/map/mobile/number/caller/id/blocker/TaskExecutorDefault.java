/*
 * Provides a fixed pool of four threads for background work and posts main-thread work through one
 * Handler on the main looper, created on first use.
 */
package map.mobile.number.caller.id.blocker;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The app's default task executor (androidx's DefaultTaskExecutor shape): a disk-IO pool and a main-thread handler made on first use. */
public final class TaskExecutorDefault {
    public final int kind;
    public final Object lock = new Object();
    public final ExecutorService diskIOExecutor = Executors.newFixedThreadPool(4);
    /**
     * volatile so the double-checked creation publishes a fully built Handler to other threads.
     */
    public volatile Handler mainHandler;

    public TaskExecutorDefault(int kind) {
        this.kind = kind;
    }

    public boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public void postToMainThread(Runnable runnable) {
        // The outer check skips locking once the handler exists; the inner check stops two racing
        // callers from each making one.
        if (mainHandler == null) {
            synchronized (lock) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        mainHandler.post(runnable);
    }
}
