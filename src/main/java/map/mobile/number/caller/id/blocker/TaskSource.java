package map.mobile.number.caller.id.blocker;

import com.google.android.gms.tasks.Task;

/** The two tasks a config fetch retry waits for: the fetch itself and the cached values. */
public interface TaskSource {
    Task getPrimaryTask();

    Task getSecondaryTask();
}
