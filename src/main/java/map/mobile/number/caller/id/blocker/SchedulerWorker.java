/*
 * A Worker that runs tasks on its own single-thread scheduled executor, wrapping each one in a
 * ScheduledTask that a CompositeDisposable can track. schedule and execute both go through
 * scheduleTask, which submits at once for a delay of zero or less and schedules after the delay
 * otherwise. dispose shuts the executor down for good, after which schedule returns
 * EmptyDisposable.INSTANCE.
 */
package map.mobile.number.caller.id.blocker;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SchedulerWorker extends Worker {
    public volatile boolean disposed;
    public final ScheduledExecutorService executor;

    public SchedulerWorker(WorkerThreadFactory workerThreadFactory) {
        boolean enabled = ExecutorRegistry.enabled;
        // One thread from the given factory. When ExecutorRegistry.enabled is set, the executor is
        // also recorded in ExecutorRegistry.executors.
        ScheduledExecutorService newScheduledThreadPool = Executors.newScheduledThreadPool(1, workerThreadFactory);
        if (ExecutorRegistry.enabled && (newScheduledThreadPool instanceof ScheduledThreadPoolExecutor)) {
            ExecutorRegistry.executors.put((ScheduledThreadPoolExecutor) newScheduledThreadPool, newScheduledThreadPool);
        }
        this.executor = newScheduledThreadPool;
    }

    @Override
    public final Disposable2 schedule(Runnable runnable, long j, TimeUnit timeUnit) {
        if (this.disposed) {
            return EmptyDisposable.INSTANCE;
        }
        return scheduleTask(runnable, j, timeUnit, null);
    }

    @Override
    public final void execute(Runnable runnable) {
        // A null TimeUnit works here because a zero delay takes the submit path, which never reads
        // the unit.
        schedule(runnable, 0L, null);
    }

    public final ScheduledTask scheduleTask(Runnable runnable, long j, TimeUnit timeUnit, CompositeDisposable compositeDisposable) {
        Future submit;
        ScheduledTask scheduledTask = new ScheduledTask(runnable, compositeDisposable);
        // If the composite refuses the task, the task is returned without ever being submitted.
        if (compositeDisposable == null || compositeDisposable.add(scheduledTask)) {
            ScheduledExecutorService scheduledExecutorService = this.executor;
            try {
                if (j <= 0) {
                    submit = scheduledExecutorService.submit((Callable) scheduledTask);
                } else {
                    submit = scheduledExecutorService.schedule((Callable) scheduledTask, j, timeUnit);
                }
                scheduledTask.setFuture(submit);
            } catch (RejectedExecutionException e) {
                if (compositeDisposable != null) {
                    compositeDisposable.remove(scheduledTask);
                }
                ReflectionUtils.reportError(e);
            }
        }
        return scheduledTask;
    }

    @Override
    public final void dispose() {
        // The flag is set before shutdownNow, so later schedule calls return the empty disposable.
        // shutdownNow interrupts running tasks and drops queued ones.
        if (!this.disposed) {
            this.disposed = true;
            this.executor.shutdownNow();
        }
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }
}
