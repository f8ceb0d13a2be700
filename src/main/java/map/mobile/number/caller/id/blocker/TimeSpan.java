/*
 * Immutable start and end pair; end is not checked against start.
 */
package map.mobile.number.caller.id.blocker;

public final class TimeSpan {
    public final long start, end;
    public TimeSpan(long s, long e) { this.start = s; this.end = e; }
}
