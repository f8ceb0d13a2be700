package map.mobile.number.caller.id.blocker;

/**
 * The monotonic time source over System.nanoTime, read from the moment the class loads.
 */
public final class MonotonicClock {
    /** Read only to load this class. */
    public static final int offset = 0;
    private static final long zero = System.nanoTime();

    private MonotonicClock() {
    }

    public static long read() {
        return System.nanoTime() - zero;
    }
}
