package map.mobile.number.caller.id.blocker;

/** The load log's clock: times are read from SystemClock.elapsedRealtimeNanos, and this many of them make a millisecond. */
public final class ElapsedTimer {
    public static final int unit = 1000000;

    private ElapsedTimer() {
    }
}
