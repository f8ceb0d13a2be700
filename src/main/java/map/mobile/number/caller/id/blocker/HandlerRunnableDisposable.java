/*
 * Wraps a task posted to a Handler so it can be cancelled. dispose removes this runnable from the
 * handler's queue and marks it disposed. run executes the task and passes any throwable to
 * CoordinateConverter.reportError, so it does not escape to the handler.
 */
package map.mobile.number.caller.id.blocker;

import android.os.Handler;

public final class HandlerRunnableDisposable implements Runnable, Disposable2 {

    public final Handler handler;

    public final Runnable task;

    /**
     * volatile so a dispose on one thread is seen by isDisposed on another.
     */
    public volatile boolean disposed;

    public HandlerRunnableDisposable(Handler handler, Runnable runnable) {
        this.handler = handler;
        this.task = runnable;
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    @Override
    public void dispose() {
        // run does not read disposed, so a run already in progress still finishes.
        this.handler.removeCallbacks(this);
        disposed = true;
    }

    @Override
    public void run() {
        try {
            this.task.run();
        } catch (Throwable throwable) {
            CoordinateConverter.reportError(throwable);
        }

    }
}
