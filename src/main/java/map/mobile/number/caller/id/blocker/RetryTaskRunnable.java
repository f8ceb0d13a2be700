/*
 * Runnable that, holding the coordinator's lock, starts one loading round. It requests a task from
 * firstSource indexed by the attempt and a load from secondSource. Once both tasks finish, it
 * passes them with startTime and the retry index to WhenAllContinuation on the coordinator's
 * executor.
 */
package map.mobile.number.caller.id.blocker;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;


public final class RetryTaskRunnable implements Runnable {
    public final int attempt;
    public final TaskCoordinator coordinator;
    public final long startTime;

    public RetryTaskRunnable(TaskCoordinator coordinator, int attempt, long startTime) {
        this.coordinator = coordinator;
        this.attempt = attempt;
        this.startTime = startTime;
    }

    @Override
    public final void run() {
        TaskCoordinator taskCoordinator = this.coordinator;
        int attempt = this.attempt;
        long startTime = this.startTime;
        synchronized (taskCoordinator) {
            int retryIndex = attempt - 1;
            // Attempt 1 gives retryIndex 0 and getTask(3), while attempt 3 gives retryIndex 2 and
            // getTask(1); whenAllComplete waits for both tasks whether they succeed or fail.
            Task task = taskCoordinator.firstSource.getTask(3 - retryIndex);
            Task task2 = taskCoordinator.secondSource.load();
            Tasks.whenAllComplete(task, task2).continueWithTask(taskCoordinator.executor, new WhenAllContinuation(taskCoordinator, task, task2, startTime, retryIndex));
        }
    }
}
