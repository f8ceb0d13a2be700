package map.mobile.number.caller.id.blocker;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskResultFilter implements StatusListener {
    public final TaskCompletionSource taskSource;

    @Override
    public final boolean onError(Exception exc) {
        return false;
    }

    public TaskResultFilter(TaskCompletionSource taskCompletionSource) {
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final boolean onStatus(StatusEntry entry) {
        int status = entry.status;
        // only these states complete the task
        if (status == 3 || status == 4 || status == 5) {
            this.taskSource.trySetResult(entry.value);
            return true;
        }
        return false;
    }
}
