/*
 * StateListener that completes a TaskCompletionSource with an entry's fid once its registration
 * status is 3, 4 or 5; other statuses return false and leave the task open, and failures are
 * ignored.
 */
package map.mobile.number.caller.id.blocker;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskResultFilter implements StateListener {
    public final TaskCompletionSource taskSource;

    @Override
    public final boolean onFailure(Exception exc) {
        return false;
    }

    public TaskResultFilter(TaskCompletionSource taskCompletionSource) {
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final boolean onStateReceived(InstallationEntry entry) {
        int status = entry.registrationStatus;
        // only these states complete the task
        if (status == 3 || status == 4 || status == 5) {
            // trySetResult does nothing if the task is already complete, so a later matching state
            // does not throw.
            this.taskSource.trySetResult(entry.fid);
            return true;
        }
        return false;
    }
}
