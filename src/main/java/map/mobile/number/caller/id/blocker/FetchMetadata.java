/*
 * Reads and writes remote config fetch state in one SharedPreferences: the minimum fetch interval,
 * the last fetch status with its success time, and the realtime stream failure count with its
 * backoff end. Status writes hold lock, and backoff reads and writes hold backoffLock, so each
 * pair of related keys is read or changed together.
 */
package map.mobile.number.caller.id.blocker;

import android.content.SharedPreferences;

import java.util.Date;

/** Remote config fetch bookkeeping kept in preferences: interval, last fetch status and time, realtime backoff. */
public final class FetchMetadata {
    /** No backoff in force. */
    public static final Date NO_BACKOFF = new Date(-1L);
    /**
     * Success is -1; failure and throttling are positive codes stored under last_fetch_status.
     */
    public static final int STATUS_SUCCESS = -1;
    public static final int STATUS_FAILURE = 1;
    public static final int STATUS_THROTTLED = 2;

    public final SharedPreferences preferences;
    public final Object lock = new Object();
    public final Object backoffLock = new Object();

    public FetchMetadata(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public long getMinimumFetchInterval() {
        // Falls back to FirebaseConfigStore's default when no interval was stored.
        return this.preferences.getLong("minimum_fetch_interval_in_seconds", FirebaseConfigStore.defaultMinimumFetchInterval);
    }

    public long getLastSuccessfulFetchTime() {
        // -1 means no successful fetch has been recorded.
        return this.preferences.getLong("last_fetch_time_in_millis", -1L);
    }

    public void markThrottled() {
        synchronized (this.lock) {
            this.preferences.edit().putInt("last_fetch_status", STATUS_THROTTLED).apply();
        }
    }

    public void markFailed() {
        synchronized (this.lock) {
            this.preferences.edit().putInt("last_fetch_status", STATUS_FAILURE).apply();
        }
    }

    public void markSucceeded(Date fetchTime) {
        synchronized (this.lock) {
            // Status and fetch time are written in one edit, so they are applied together.
            this.preferences.edit().putInt("last_fetch_status", STATUS_SUCCESS)
                    .putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
        }
    }

    /** The realtime stream's failure count and the time its backoff ends, as setRealtimeBackoff stored them. */
    public DatedCount load() {
        synchronized (this.backoffLock) {
            DatedCount backoff = new DatedCount();
            // Without stored values the count is 0 and the end time is NO_BACKOFF's -1 ms, as when
            // setRealtimeBackoff never ran.
            backoff.count = this.preferences.getInt("num_failed_realtime_streams", 0);
            backoff.timestamp = new Date(this.preferences.getLong("realtime_backoff_end_time_in_millis", NO_BACKOFF.getTime()));
            return backoff;
        }
    }

    public void setRealtimeBackoff(int failedStreams, Date backoffEnd) {
        synchronized (this.backoffLock) {
            this.preferences.edit().putInt("num_failed_realtime_streams", failedStreams)
                    .putLong("realtime_backoff_end_time_in_millis", backoffEnd.getTime()).apply();
        }
    }
}
