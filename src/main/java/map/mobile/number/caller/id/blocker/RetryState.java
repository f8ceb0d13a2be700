/*
 * Tracks an ad unit's retry timing; a retry is due only in state 1, with a positive start and
 * interval, once that interval has elapsed.
 */
package map.mobile.number.caller.id.blocker;

public final class RetryState {
    public int retryCount;
    public long intervalMillis;
    public int state;
    public String adUnitId;
    public long loadedAtMillis;
    public long startedAtMillis;

    public final boolean isRetryDue() {
        return state == 1 && startedAtMillis > 0L && intervalMillis > 0L
            && System.currentTimeMillis() - startedAtMillis >= intervalMillis;
    }
}
