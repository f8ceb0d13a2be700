/*
 * A mutable, serializable holder for a long whose string form is just the number.
 */
package map.mobile.number.caller.id.blocker;

import java.io.Serializable;

public final class LongHolder implements Serializable {
    public long value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
