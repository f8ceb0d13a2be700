package map.mobile.number.caller.id.blocker;

/**
 * Coroutine dispatcher base whose state packs two counts into one long. A flagged acquire or
 * release moves it by 2^32, and a plain one moves it by 1. Tasks wait in a deque that is created
 * on the first addTask, and runNextTask takes one task from the front and runs it. When a release
 * leaves state at zero or below after a plain acquire has set shutdownRequested, shutdown is
 * called. Subclasses supply the worker thread, the timeout and shutdown.
 */
public abstract class TaskDispatcher extends kotlinx.coroutines.CoroutineDispatcher {
    public static final int defaultLevel;
    public long state;
    public kotlin.collections.ArrayDeque taskQueue;
    public boolean shutdownRequested;

    public abstract Thread getWorkerThread();

    public abstract long getWorkerTimeout();

    public abstract void shutdown();

    public final boolean isAtCapacity() {
        // One flagged acquire plus three plain ones give 2^32 + 3, which is true. Three plain
        // acquires alone give 3, which is false.
        return state >= 4294967296L;
    }

    public final void releaseWorker(boolean releaseState) {
        // The decrement is applied before the check. Shutdown needs the count to reach zero or
        // below and shutdownRequested, which only a plain acquire sets.
        long state = this.state -= (releaseState) ? 4294967296L : 1L;
        if (state > 0) {
            return;
        }
        if (shutdownRequested) {
            shutdown();
        }
    }

    public final void addTask(QueuedTask task) {
        kotlin.collections.ArrayDeque queue = this.taskQueue;
        if (queue == null) {
            queue = new kotlin.collections.ArrayDeque();
            this.taskQueue = queue;
        }
        queue.addLast(task);
    }

    public final void acquireWorker(boolean acquireState) {
        state += (acquireState) ? 4294967296L : 1L;
        if (!acquireState) {
            shutdownRequested = true;
        }
    }

    public final boolean runNextTask() {
        kotlin.collections.ArrayDeque queue;

        queue = this.taskQueue;
        QueuedTask task = null;
        if (queue != null) {
            // An absent or empty queue gives null, so the method returns false and callers can
            // loop until there is no work left.
            task = (QueuedTask) (queue.isEmpty() ? null : queue.removeFirst());
        }

        QueuedTask task2 = task;
        if (task2 == null) {
            return false;
        }
        task2.run();
        return true;
    }

    public void scheduleDelayedTask(long delay, kotlinx.coroutines.EventLoopImplBase.DelayedTask task) {
        // Delayed tasks go to kotlinx DefaultExecutor rather than into this dispatcher's own
        // queue.
        kotlinx.coroutines.DefaultExecutor.INSTANCE.schedule(delay, task);
    }

    public final kotlinx.coroutines.CoroutineDispatcher limitedParallelism(int parallelism, String name) {
        DensityUtils.checkParallelism(parallelism);
        // The parallelism value is only validated here. A name wraps this dispatcher in a
        // NamedDispatcher, and a null name returns this dispatcher unchanged.
        return name != null ? new NamedDispatcher(this, name) : this;
    }

    static {
        defaultLevel = 0;
    }
}
