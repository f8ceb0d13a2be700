package map.mobile.number.caller.id.blocker;

/**
 * Runs the work waiting in an executor's queue. TaskScheduler hands every task to its pool (or the
 * main thread) as soon as it is given, so no work waits there and there is nothing left to run.
 */
public final class DrainTask implements Runnable {
    public final TaskScheduler scheduler;

    public DrainTask(TaskScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void run() {
    }
}
