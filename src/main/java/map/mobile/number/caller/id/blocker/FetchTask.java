package map.mobile.number.caller.id.blocker;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;

/** After the fetched set is read, fetches new values when they are older than the interval. */
public final class FetchTask implements Continuation {
    public final FirebaseConfigStore store;
    public final long minimumIntervalSeconds;
    public final HashMap headers;

    public FetchTask(FirebaseConfigStore store, long minimumIntervalSeconds, HashMap headers) {
        this.store = store;
        this.minimumIntervalSeconds = minimumIntervalSeconds;
        this.headers = headers;
    }

    @Override
    public Object then(Task task) {
        return this.store.fetchIfNeeded(task, this.minimumIntervalSeconds, this.headers);
    }
}
