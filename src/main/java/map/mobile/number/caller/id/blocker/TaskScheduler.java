package map.mobile.number.caller.id.blocker;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the app's tasks: on a fixed pool of background threads when built with a thread count
 * (execute), and on the main thread through the shared instance (post, postDelayed, cancel).
 */
public class TaskScheduler implements Executor {
    private static volatile TaskScheduler mainInstance;
    private final ExecutorService pool;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** A scheduler that runs everything on the main thread. */
    public TaskScheduler() {
        this.pool = null;
    }

    public TaskScheduler(int threads) {
        this.pool = Executors.newFixedThreadPool(threads);
    }

    /** The shared main-thread scheduler. */
    public static TaskScheduler getInstance() {
        if (mainInstance == null) {
            synchronized (TaskScheduler.class) {
                if (mainInstance == null) {
                    mainInstance = new TaskScheduler();
                }
            }
        }
        return mainInstance;
    }

    @Override
    public void execute(Runnable task) {
        if (pool != null) {
            pool.execute(task);
        } else {
            handler.post(task);
        }
    }

    public void post(Runnable task) {
        handler.post(task);
    }

    public void postDelayed(Runnable task, long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }

    public void cancel(Runnable task) {
        handler.removeCallbacks(task);
    }
}
