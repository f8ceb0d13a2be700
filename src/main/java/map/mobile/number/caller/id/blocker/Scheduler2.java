package map.mobile.number.caller.id.blocker;

import java.util.concurrent.ScheduledFuture;

/**
 * Starts a scheduled task whose outcome goes to the completer.
 */
public interface Scheduler2 {
    ScheduledFuture schedule(CallbackAdapter completer);
}
