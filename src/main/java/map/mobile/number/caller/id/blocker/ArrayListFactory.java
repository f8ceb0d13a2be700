/*
 * Supplies a new, empty ArrayList on each create call, so callers never share one list.
 */
package map.mobile.number.caller.id.blocker;

import java.util.ArrayList;

public final class ArrayListFactory implements TargetFactory {
    @Override
    public final Object create() {
        return new ArrayList<>();
    }
}
