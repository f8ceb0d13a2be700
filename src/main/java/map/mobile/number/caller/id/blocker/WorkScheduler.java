package map.mobile.number.caller.id.blocker;

import android.content.Context;

import com.google.android.datatransport.runtime.time.WallTimeClock;

/** The event transport's upload scheduler: the app context, the executor it runs on and its clock. */
public final class WorkScheduler {
    public final Context context;
    public final ExecutorSet executors;
    public final WallTimeClock clock;

    public WorkScheduler(Context context, ExecutorSet executors, WallTimeClock clock) {
        this.context = context;
        this.executors = executors;
        this.clock = clock;
    }
}
