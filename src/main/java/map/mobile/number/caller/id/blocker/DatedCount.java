/*
 * Mutable pair of a count and a Date, starting at 0 and null.
 */
package map.mobile.number.caller.id.blocker;

import java.util.Date;

public final class DatedCount {
    public int count;
    public Date timestamp;
}
