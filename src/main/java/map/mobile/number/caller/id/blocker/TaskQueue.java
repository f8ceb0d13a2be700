package map.mobile.number.caller.id.blocker;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs tasks one after another on a background thread of its own. */
public final class TaskQueue implements Executor {
    public final int kind;
    private final ExecutorService thread = Executors.newSingleThreadExecutor();

    public TaskQueue(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable task) {
        thread.execute(task);
    }
}
