package map.mobile.number.caller.id.blocker;

/** Cancels what a DelayScheduler scheduled, if it has not run yet. */
public interface DisposeHandle {
    void dispose();
}
