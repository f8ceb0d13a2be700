/*
 * Pair of two final long values, first and second, which the constructor neither checks nor
 * orders.
 */
package map.mobile.number.caller.id.blocker;

public final class LongRange {
    public final long first;
    public final long second;

    public LongRange(long first, long second) {
        this.first = first;
        this.second = second;
    }
}
