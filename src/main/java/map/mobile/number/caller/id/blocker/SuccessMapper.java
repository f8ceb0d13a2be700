package map.mobile.number.caller.id.blocker;

import java.util.concurrent.Executor;

/** Executor that runs a task continuation at once on the thread that completes the task. */
public enum SuccessMapper implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
