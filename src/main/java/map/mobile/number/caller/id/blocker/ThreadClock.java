package map.mobile.number.caller.id.blocker;

import android.os.SystemClock;

import com.google.android.gms.common.util.Clock;

/**
 * Returns the time spent running in the current thread, in milliseconds.
 * The given clock is not used.
 */
public abstract class ThreadClock {
    public static long currentThreadTimeMillis(Clock clock) {
        return SystemClock.currentThreadTimeMillis();
    }
}
