package map.mobile.number.caller.id.blocker;

import java.util.concurrent.TimeUnit;

/**
 * Runs one subscription's tasks in order on a scheduler; disposing it drops what is pending.
 */
public abstract class Worker implements Disposable2 {
    public Disposable2 schedule(Runnable run) {
        return schedule(run, 0L, TimeUnit.NANOSECONDS);
    }

    public abstract Disposable2 schedule(Runnable run, long delay, TimeUnit unit);

    public void execute(Runnable run) {
        schedule(run);
    }
}
