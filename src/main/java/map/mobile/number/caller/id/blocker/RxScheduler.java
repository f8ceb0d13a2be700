package map.mobile.number.caller.id.blocker;

import java.util.concurrent.TimeUnit;

/**
 * Runs stream work: directly with schedule, or in order on one of its workers.
 */
public interface RxScheduler {
    Worker createWorker();

    Disposable2 schedule(Runnable run, long delay, TimeUnit unit);

    Disposable2 scheduleDirect(Runnable run);
}
