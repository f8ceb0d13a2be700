package map.mobile.number.caller.id.blocker;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The app's list helpers (Kotlin CollectionsKt-shaped). */
public final class ParamList {
    private ParamList() {
    }

    /** A read-only list of the given elements, in order. */
    public static List listOf(Object... elements) {
        return elements.length == 0 ? Collections.emptyList() : Collections.unmodifiableList(Arrays.asList(elements));
    }

    /** A copy of the map keeping its order (Kotlin's toMap). */
    public static java.util.Map copyOf(java.util.Map map) {
        return new java.util.LinkedHashMap(map);
    }
}
