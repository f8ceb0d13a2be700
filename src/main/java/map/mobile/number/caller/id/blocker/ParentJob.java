package map.mobile.number.caller.id.blocker;

public interface ParentJob extends JobBase {
    /**
     * Gives access to the parent handle and lets the job be cancelled with a cause.
     */
    ParentHandle getParent();

    boolean cancelWithCause(Throwable th);
}
