package map.mobile.number.caller.id.blocker;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.locks.LockSupport;
import kotlin.coroutines.CoroutineContext;

/**
 * The event loop of a thread that blocks on a coroutine (kotlinx's BlockingEventLoop): what is
 * dispatched to it runs on that thread, one task per processNextEvent.
 */
public final class BlockingTaskDispatcher extends TaskDispatcher {
    public final Thread thread;
    private final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
    private volatile boolean completed;

    public BlockingTaskDispatcher(Thread thread) {
        this.thread = thread;
    }

    @Override
    public Thread getWorkerThread() {
        return this.thread;
    }

    /** 0 while a task waits, otherwise the thread may park until something is dispatched. */
    @Override
    public long getWorkerTimeout() {
        boolean waiting = (this.taskQueue != null && !this.taskQueue.isEmpty()) || !this.queue.isEmpty();
        return waiting ? 0L : Long.MAX_VALUE;
    }

    /** Runs one task (the unconfined ones first) and returns how long the thread may park next. */
    public long processNextEvent() {
        if (runNextTask()) {
            return 0L;
        }
        Runnable task = this.queue.poll();
        if (task != null) {
            task.run();
        }
        return getWorkerTimeout();
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        if (this.completed) {
            // A finished loop hands late tasks to the shared default executor.
            kotlinx.coroutines.DefaultExecutor.INSTANCE.enqueue(block);
            return;
        }
        this.queue.add(block);
        if (Thread.currentThread() != this.thread) {
            LockSupport.unpark(this.thread);
        }
    }

    /** Leaves this thread's slot, takes no more tasks and runs those still queued. */
    @Override
    public void shutdown() {
        ThreadLocalHolder.CURRENT.remove();
        this.completed = true;
        while (processNextEvent() <= 0L) {
        }
    }
}
