/*
 * Base state for timed tasks: an empty tag, an empty pending list, no listener, one retry, and a
 * 3,000,000 ms (50 minute) timeout.
 */
package map.mobile.number.caller.id.blocker;

import java.util.ArrayList;

public abstract class TimedTaskBase {
    public final String tag;
    public final ArrayList pendingTasks;
    public AdUnit listener;
    public long timeoutMs;
    public int retries;

    public TimedTaskBase() {
        this.tag = "";
        this.pendingTasks = new ArrayList();
        this.listener = null;
        this.retries = 1;
        this.timeoutMs = 3000000L;
    }
}
