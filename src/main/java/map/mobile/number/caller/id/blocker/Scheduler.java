package map.mobile.number.caller.id.blocker;

import java.util.concurrent.TimeUnit;

/**
 * Runs stream work: its workers run tasks in order, and schedule runs one task on a worker of
 * its own.
 */
public abstract class Scheduler implements UiScheduler {
    @Override
    public abstract Worker createWorker();

    @Override
    public Disposable2 schedule(Runnable run, long delay, TimeUnit unit) {
        final Worker worker = createWorker();
        final Runnable task = run;
        worker.schedule(new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                } finally {
                    worker.dispose();
                }
            }
        }, delay, unit);
        return worker;
    }

    @Override
    public Disposable2 scheduleDirect(Runnable run) {
        return schedule(run, 0L, TimeUnit.NANOSECONDS);
    }
}
