/*
 * This runs as a continuation after a combined wait on both tasks finishes. It turns their two
 * outcomes into one Task. If either task failed, that failure is passed on. On success the
 * primary's result is returned and the secondary's result is dropped.
 */
package map.mobile.number.caller.id.blocker;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** After both retry tasks end: fails with the first task's failure, else gives the primary task's result. */
public final class AllCompleteCallback implements Continuation<Object, Task<Object>> {
    public final RealtimeClient scheduler;
    public final Task primaryTask;
    public final Task secondaryTask;
    public final int kind;

    public AllCompleteCallback(RealtimeClient scheduler, Task primaryTask, Task secondaryTask, int kind) {
        this.scheduler = scheduler;
        this.primaryTask = primaryTask;
        this.secondaryTask = secondaryTask;
        this.kind = kind;
    }

    @Override
    public Task<Object> then(Task<Object> allComplete) {
        // The primary is checked first, so when both tasks failed, the primary's exception is the
        // one reported.
        if (!this.primaryTask.isSuccessful()) {
            return Tasks.forException(this.primaryTask.getException());
        }
        if (!this.secondaryTask.isSuccessful()) {
            return Tasks.forException(this.secondaryTask.getException());
        }
        return Tasks.forResult(this.primaryTask.getResult());
    }
}
