package map.mobile.number.caller.id.blocker;

/** A task that a CancelHandle cancels: the flag is set under the task's lock, then the task tells its listeners. */
public abstract class CancellableTask {
    public boolean cancelled;

    /** Tells whoever waits on this task that it was cancelled. */
    public abstract void dispatchCancel();
}
