/*
 * Queues wrapped tasks and keeps one active slot. Each wrapper starts the next task after its own
 * task ends, even when it throws, so the tasks run strictly one after another.
 */
package map.mobile.number.caller.id.blocker;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Runs submitted tasks one after another on the given executor, in submission order. */
public final class SerialRunner implements EmptyMarker {
    private final Executor executor;
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private Runnable active;

    public SerialRunner(Executor executor) {
        this.executor = executor;
    }

    public synchronized void submit(Runnable task) {
        tasks.offer(() -> {
            try {
                task.run();
            } finally {
                scheduleNext();
            }
        });
        // The chain is started only when idle; otherwise the running wrapper picks this task up.
        if (active == null) {
            scheduleNext();
        }
    }

    private synchronized void scheduleNext() {
        // A null poll clears active, so the next submit restarts the chain.
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
