/*
 * Decides whether the fetched remote config set should replace its owner's activated set. The
 * fetch times of the two FetchResults are compared; a winning fetched set is written into the
 * owner's remoteCache, with ConfigFetchContinuation chained on the owner's executor. Every other
 * path yields a task already resolved to false.
 */
package map.mobile.number.caller.id.blocker;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Activates fetched remote config values (kind 3) once the fetched and activated sets are both read: only a newer fetched set replaces the activated one. */
public final class ConfigResultHandler implements Continuation {
    public final ConfigManager owner;
    public final Task fetchedTask;
    public final Task activatedTask;
    public final int kind;

    public ConfigResultHandler(ConfigManager owner, Task fetchedTask, Task activatedTask, int kind) {
        this.owner = owner;
        this.fetchedTask = fetchedTask;
        this.activatedTask = activatedTask;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        // Only kind 3 is handled; any other value fails at run time.
        if (this.kind != 3) {
            throw new IllegalStateException("ConfigResultHandler kind " + this.kind);
        }
        // A failed or empty fetched read leaves the activated set as it is.
        if (!this.fetchedTask.isSuccessful() || this.fetchedTask.getResult() == null) {
            return Tasks.forResult(false);
        }
        FetchResult fetched = (FetchResult) this.fetchedTask.getResult();
        // A failed activated read counts as no activated set, so any fetched set goes through.
        FetchResult activated = this.activatedTask.isSuccessful() ? (FetchResult) this.activatedTask.getResult() : null;
        // Only a strictly newer fetch wins: equal fetch times return false, so activating the same
        // fetch twice does nothing.
        if (activated != null && !fetched.fetchTime.after(activated.fetchTime)) {
            return Tasks.forResult(false);
        }
        return this.owner.remoteCache.put(fetched).continueWith(this.owner.executor, new ConfigFetchContinuation(this.owner));
    }
}
