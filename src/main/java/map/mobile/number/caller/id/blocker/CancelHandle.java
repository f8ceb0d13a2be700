/*
 * Cancels a CancellableTask by setting its cancelled flag while holding the task's own lock, then
 * calling dispatchCancel after the lock is released.
 */
package map.mobile.number.caller.id.blocker;

public final class CancelHandle {
    public final CancellableTask target;

    public CancelHandle(CancellableTask task) {
        this.target = task;
    }

    public final void cancel() {
        CancellableTask task = this.target;
        synchronized (task) {
            task.cancelled = true;
        }
        task.dispatchCancel();
    }
}
