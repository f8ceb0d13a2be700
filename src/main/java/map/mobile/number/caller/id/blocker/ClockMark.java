package map.mobile.number.caller.id.blocker;

/**
 * A moment read from MonotonicClock, in nanoseconds.
 */
public final class ClockMark {
    public final long reading;

    public ClockMark(long reading) {
        this.reading = reading;
    }
}
