/*
 * Schedules work on an Android Handler. Workers share the same handler, and schedule wraps the
 * runnable in a disposable that is posted with its delay converted to milliseconds.
 */
package map.mobile.number.caller.id.blocker;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends Scheduler {
    public final Handler handler;

    public HandlerScheduler(final Handler handler) {
        this.handler = handler;
    }

    @Override
    public final Worker createWorker() {
        return new HandlerWorker(this.handler);
    }

    @Override
    public final Disposable2 schedule(
            final Runnable run, final long delay, final TimeUnit unit) {
        // Null arguments fail fast with a message, before anything is posted.
        if (run == null) {
            throw new NullPointerException("run == null");
        } else if (unit == null) {
            throw new NullPointerException("unit == null");
        } else {
            final Handler handler = this.handler;
            final HandlerRunnableDisposable scheduled =
                    new HandlerRunnableDisposable(handler, run);
            // The object posted is the same one returned, and it carries the handler it was posted
            // to.
            handler.postDelayed(scheduled, unit.toMillis(delay));
            return scheduled;
        }
    }
}
