/*
 * A source of a single timestamp value, given as a long.
 */
package map.mobile.number.caller.id.blocker;

public interface TimestampSource {
    long getTimestamp();
}
