/*
 * Checks that both tasks succeeded, retries through the coordinator when the fetch predates
 * startTime, and otherwise collects every key whose value was added, changed or removed and passes
 * that set to the coordinator.
 */
package map.mobile.number.caller.id.blocker;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;

/** Once a realtime fetch and the activated set are both read: retries a fetch older than the update notice, else tells the coordinator's listeners which keys differ. */
public final class WhenAllContinuation implements Continuation {
    public final TaskCoordinator coordinator;
    public final Task fetchTask;
    public final Task activatedTask;
    public final long startTime;
    public final int remainingAttempts;

    public WhenAllContinuation(TaskCoordinator coordinator, Task fetchTask, Task activatedTask, long startTime, int remainingAttempts) {
        this.coordinator = coordinator;
        this.fetchTask = fetchTask;
        this.activatedTask = activatedTask;
        this.startTime = startTime;
        this.remainingAttempts = remainingAttempts;
    }

    @Override
    public Object then(Task ignored) {
        if (!this.fetchTask.isSuccessful()) {
            return Tasks.forException(new IOException("Failed to auto-fetch config update.", this.fetchTask.getException()));
        }
        if (!this.activatedTask.isSuccessful()) {
            return Tasks.forException(new IOException("Failed to get activated config for auto-fetch.", this.activatedTask.getException()));
        }
        FetchResult fetched = (FetchResult) this.fetchTask.getResult();
        // A null fetch or one fetched before startTime is stale; startTime and remainingAttempts
        // are passed on unchanged, and no listener is told.
        if (fetched == null || fetched.fetchTime.getTime() < this.startTime) {
            this.coordinator.retry(this.remainingAttempts, this.startTime);
            return Tasks.forResult(null);
        }
        FetchResult activated = (FetchResult) this.activatedTask.getResult();
        JSONObject old = activated == null ? new JSONObject() : activated.values;
        Set<String> keys = new HashSet<>();
        for (Iterator<String> it = fetched.values.keys(); it.hasNext(); ) {
            String key = it.next();
            // Values compare as strings, so 1 and "1" count as equal, and a key absent from old
            // yields "null", which matches a fetched JSON null.
            if (!Objects.equals(String.valueOf(fetched.values.opt(key)), String.valueOf(old.opt(key)))) {
                keys.add(key);
            }
        }
        // The first pass only walks fetched keys, so this pass adds keys that exist only in the
        // activated set.
        for (Iterator<String> it = old.keys(); it.hasNext(); ) {
            String key = it.next();
            if (!fetched.values.has(key)) {
                keys.add(key);
            }
        }
        // Listeners hear nothing when no key differs.
        if (!keys.isEmpty()) {
            this.coordinator.notifyUpdated(keys);
        }
        return Tasks.forResult(null);
    }
}
