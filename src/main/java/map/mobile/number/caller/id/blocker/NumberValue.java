/*
 * Serializable, mutable holder for one double. toString uses String.valueOf, so 2 prints as "2.0".
 */
package map.mobile.number.caller.id.blocker;

import java.io.Serializable;

public final class NumberValue implements Serializable {
    public double value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
