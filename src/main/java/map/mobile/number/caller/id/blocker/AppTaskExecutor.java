/*
 * Provides one shared TaskExecutor that forwards main-thread checks, main-thread posts and disk-IO
 * work to a TaskExecutorDefault it creates once. getInstance builds the single object under a
 * class lock. Delayed posts and removals bypass the delegate's methods and use its main-thread
 * Handler directly; the first delayed post creates that Handler.
 */
package map.mobile.number.caller.id.blocker;

import android.os.Handler;
import android.os.Looper;

import androidx.arch.core.executor.TaskExecutor;

public final class AppTaskExecutor extends TaskExecutor {
    /**
     * Volatile so that a thread seeing a non-null instance also sees its delegate, which
     * getInstance sets before this field is written.
     */
    public static volatile AppTaskExecutor instance;
    public TaskExecutorDefault delegate;

    public static AppTaskExecutor getInstance() {
        // Fast path that skips the lock once the singleton exists. The second null check inside
        // the lock stops two racing callers from each building one.
        if (instance != null) {
            return instance;
        }
        synchronized (AppTaskExecutor.class) {
            if (instance == null) {
                AppTaskExecutor created = new AppTaskExecutor();
                TaskExecutorDefault executor = new TaskExecutorDefault(1);
                // The delegate must be set before the instance is published. Otherwise another
                // thread on the fast path could call a method and hit a null delegate.
                created.delegate = executor;
                instance = created;
            }
        }
        return instance;
    }

    @Override
    public final boolean isMainThread() {
        return this.delegate.isMainThread();
    }

    @Override
    public final void postToMainThread(Runnable runnable) {
        this.delegate.postToMainThread(runnable);
    }

    /** Runs a background step (the update check's) on the disk-IO pool. */
    public final void execute(Runnable runnable) {
        postToDiskIO(runnable);
    }

    @Override
    public final void executeOnDiskIO(Runnable runnable) {
        postToDiskIO(runnable);
    }

    /**
     * All background work ends here: execute and executeOnDiskIO both route through this method to
     * the delegate's disk-IO executor.
     */
    public final void postToDiskIO(Runnable runnable) {
        this.delegate.diskIOExecutor.execute(runnable);
    }

    public final void postToMainThreadDelayed(Runnable runnable, long delayMillis) {
        TaskExecutorDefault executor = this.delegate;
        // Main-thread handler is created lazily
        if (executor.mainHandler == null) {
            // Locks on the delegate's own lock and checks again, so two threads posting at once
            // create only one Handler.
            synchronized (executor.lock) {
                if (executor.mainHandler == null) {
                    executor.mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        executor.mainHandler.postDelayed(runnable, delayMillis);
    }

    public final void removeFromMainThread(Runnable runnable) {
        TaskExecutorDefault executor = this.delegate;
        // If no Handler exists yet, postToMainThreadDelayed has posted nothing through it, so
        // there is nothing to remove.
        if (executor.mainHandler != null) {
            executor.mainHandler.removeCallbacks(runnable);
        }
    }
}
