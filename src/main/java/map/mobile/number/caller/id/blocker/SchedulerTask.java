package map.mobile.number.caller.id.blocker;

/**
 * Builds one of the app's background schedulers (0 computation, 1 io, 2 single, 3 new thread);
 * each worker runs its tasks in order on a thread of its own.
 */
public final class SchedulerTask implements java.util.concurrent.Callable {
    public final int kind;

    public SchedulerTask(int kind) {
        this.kind = kind;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 0:
                return new ThreadScheduler("RxComputationThreadPool", Thread.NORM_PRIORITY);
            case 1:
                return new ThreadScheduler("RxCachedThreadScheduler", Thread.NORM_PRIORITY);
            case 2:
                return new ThreadScheduler("RxSingleScheduler", Thread.NORM_PRIORITY);
            default:
                return new ThreadScheduler("RxNewThreadScheduler", Thread.NORM_PRIORITY);
        }
    }

    /**
     * Gives each worker a single-thread executor of its own, shut down when the worker is
     * disposed.
     */
    static final class ThreadScheduler extends Scheduler {
        final WorkerThreadFactory threadFactory;

        ThreadScheduler(String prefix, int priority) {
            this.threadFactory = new WorkerThreadFactory(prefix, priority);
        }

        @Override
        public Worker createWorker() {
            return new SchedulerWorker(threadFactory);
        }
    }
}
