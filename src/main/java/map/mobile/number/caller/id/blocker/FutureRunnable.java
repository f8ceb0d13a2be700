/*
 * Runs a task and reports its failure, and in one mode its success, to the
 * ScheduledResolvableFuture held as the adapter's target. The mode decides how that reporting is
 * done.
 */
package map.mobile.number.caller.id.blocker;

import androidx.concurrent.futures.AbstractResolvableFuture;

public final class FutureRunnable implements Runnable {
    public final Runnable task;

    public final CallbackAdapter future;

    public final int mode;

    public FutureRunnable(Runnable delegate, CallbackAdapter future, int mode) {
        this.mode = mode;
        this.task = delegate;
        this.future = future;
    }

    @Override
    public final void run() {
        // Mode 0 records an exception and rethrows it; mode 1 records it and swallows it; any
        // other mode also completes the future with null when the task succeeds.
        switch (mode) {
            case 0:
                Runnable task = this.task;
                try {
                    task.run();
                    return;
                } catch (Exception e) {
                    // Only Exception is caught, so an Error thrown by the task propagates without
                    // reaching the future. The cast to ScheduledResolvableFuture happens only on
                    // failure.
                    ScheduledResolvableFuture delegate = (ScheduledResolvableFuture) future.target;
                    delegate.setException(e);
                    throw e;
                }
            case 1:
                Runnable task2 = this.task;
                try {
                    task2.run();
                    return;
                } catch (Exception e2) {
                    ScheduledResolvableFuture delegate2 = (ScheduledResolvableFuture) future.target;
                    delegate2.setException(e2);
                    return;
                }
            default:
                Runnable task4 = this.task;
                // Here the cast happens before the task runs, so a target of the wrong type fails
                // even when the task would have succeeded.
                ScheduledResolvableFuture future = (ScheduledResolvableFuture) this.future.target;
                try {
                    task4.run();
                    future.set(null);
                } catch (Exception ex) {
                    future.setException(ex);
                }
        }
    }
}
