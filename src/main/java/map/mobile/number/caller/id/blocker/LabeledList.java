/*
 * Immutable pairing of a name with a caller-supplied list; the list reference is stored as given.
 */
package map.mobile.number.caller.id.blocker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LabeledList {
    public static final int INITIAL_COUNT = 0;
    public final String name;
    public final List items;

    static {
        Collections.unmodifiableList(new ArrayList());
    }

    public LabeledList(String name, List items) {
        this.name = name;
        this.items = items;
    }
}
