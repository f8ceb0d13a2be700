/*
 * Runs tasks on a ScheduledExecutorService and tracks each one in a CompositeDisposable, so
 * disposing the worker disposes every task still registered. Once disposed, schedule returns
 * EmptyDisposable.INSTANCE and submits nothing.
 */
package map.mobile.number.caller.id.blocker;

import java.util.concurrent.Callable;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class ExecutorScheduler extends Worker {
    /**
     * Volatile, so a dispose on one thread is seen by schedule on another.
     */
    public volatile boolean disposed;
    public final ScheduledExecutorService executor;
    public final CompositeDisposable composite = new CompositeDisposable(0);

    public ExecutorScheduler(ScheduledExecutorService executor) {
        this.executor = executor;
    }

    @Override
    public void dispose() {
        // A repeated call returns here without touching composite again.
        if (this.disposed) {
            return;
        }
        this.disposed = true;
        this.composite.dispose();
    }

    @Override
    public boolean isDisposed() {
        return this.disposed;
    }

    @Override
    public Disposable2 schedule(Runnable runnable, long delay, TimeUnit unit) {
        EmptyDisposable empty = EmptyDisposable.INSTANCE;
        if (this.disposed) {
            return empty;
        }
        ScheduledTask task = new ScheduledTask(runnable, this.composite);
        // The task joins composite before it is submitted, so a dispose of the worker can reach it
        // while the executor still holds it.
        this.composite.add(task);
        try {
            // Non-positive delays run immediately instead of being scheduled.
            task.setFuture(delay <= 0 ? this.executor.submit((Callable) task) : this.executor.schedule((Callable) task, delay, unit));
            return task;
        } catch (RejectedExecutionException e) {
            dispose();
            CoordinateConverter.reportError(e);
            return empty;
        }
    }
}
