/*
 * Presents a Scheduler as a Kotlin coroutine dispatcher. Dispatched blocks run through
 * scheduleDirect, and resume delays and timeouts are scheduled on the same scheduler in
 * milliseconds. Two adapters are equal when they wrap the same scheduler instance, and hashCode
 * uses that instance's identity hash to match equals.
 */
package map.mobile.number.caller.id.blocker;

import java.util.concurrent.TimeUnit;
import kotlin.coroutines.CoroutineContext;

public final class HandlerDispatcherAdapter extends kotlinx.coroutines.CoroutineDispatcher implements DelayScheduler {
    public final Scheduler scheduler;

    public HandlerDispatcherAdapter(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public final void dispatch(kotlin.coroutines.CoroutineContext context, Runnable runnable) {
        this.scheduler.scheduleDirect(runnable);
    }

    @Override
    public final void scheduleResume(long delayMillis, LoadFunction continuation) {
        // The scheduled task wraps continuation and this adapter. Its Disposable2 is handed to the
        // continuation's cancel hook through a UiActionHandler of kind 6.
        IndexedTask resumeTask = new IndexedTask(13, continuation, this);
        Disposable2 disposable = this.scheduler.schedule(resumeTask, delayMillis, TimeUnit.MILLISECONDS);
        continuation.setOnCancel(new UiActionHandler(disposable, 6));
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof HandlerDispatcherAdapter) && ((HandlerDispatcherAdapter) obj).scheduler == this.scheduler;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this.scheduler);
    }

    @Override
    public final DisposeHandle scheduleTimeout(long delayMillis, DelayedTask task, CoroutineContext context) {
        // The returned handle's dispose simply disposes the scheduled task.
        final Disposable2 disposable = this.scheduler.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
        return new DisposeHandle() {
            @Override
            public final void dispose() {
                disposable.dispose();
            }
        };
    }

    @Override
    public final String toString() {
        return this.scheduler.toString();
    }
}
