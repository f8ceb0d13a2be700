/*
 * Runs a task while two atomic slots track its state. Slot 0 holds the parent composite and slot 1
 * holds the executor's future. Each slot ends as either DONE or DISPOSED. When the task finishes,
 * run marks both slots DONE and removes the task from its parent. dispose cancels the future and
 * detaches the task from its parent. setFuture may be called before or after run, so each side
 * checks the other's marker.
 */
package map.mobile.number.caller.id.blocker;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * A task submitted to a worker's executor; disposing it cancels the future and leaves its
 * parent composite.
 */
public final class ScheduledTask extends AtomicReferenceArray implements Runnable, Callable, Disposable2 {
    static final Object DISPOSED = new Object();
    static final Object DONE = new Object();

    public final Runnable task;

    public ScheduledTask(Runnable task, CompositeDisposable parent) {
        super(2);
        this.task = task;
        lazySet(0, parent);
    }

    @Override
    public Object call() {
        run();
        return null;
    }

    @Override
    public void run() {
        try {
            task.run();
        } catch (Throwable e) {
            // A failure of the task goes to the error handler rather than to the executor, so the
            // finally block still clears both slots.
            CoordinateConverter.onError(e);
        } finally {
            Object parent = get(0);
            // A null parent is still swapped to DONE, but there is no composite to remove the task
            // from.
            if (parent != DISPOSED && compareAndSet(0, parent, DONE) && parent != null) {
                ((CompositeDisposable) parent).delete(this);
            }
            while (true) {
                Object future = get(1);
                // The loop retries only when a concurrent setFuture or dispose changes the slot
                // between the read and the swap.
                if (future == DISPOSED || compareAndSet(1, future, DONE)) {
                    break;
                }
            }
        }
    }

    public void setFuture(Future future) {
        while (true) {
            Object current = get(1);
            // The task has already finished, so the late future is left as it is.
            if (current == DONE) {
                return;
            }
            if (current == DISPOSED) {
                // The task was disposed before its future arrived, so the future is cancelled with
                // interruption.
                future.cancel(true);
                return;
            }
            if (compareAndSet(1, current, future)) {
                return;
            }
        }
    }

    @Override
    public void dispose() {
        while (true) {
            Object future = get(1);
            if (future == DONE || future == DISPOSED) {
                break;
            }
            if (compareAndSet(1, future, DISPOSED)) {
                if (future != null) {
                    ((Future) future).cancel(true);
                }
                break;
            }
        }
        while (true) {
            Object parent = get(0);
            // Once finished, disposed or parentless, dispose has nothing left to detach.
            if (parent == DONE || parent == DISPOSED || parent == null) {
                return;
            }
            if (compareAndSet(0, parent, DISPOSED)) {
                ((CompositeDisposable) parent).delete(this);
                return;
            }
        }
    }

    @Override
    public boolean isDisposed() {
        Object parent = get(0);
        // A finished task also counts as disposed.
        return parent == DISPOSED || parent == DONE;
    }
}
