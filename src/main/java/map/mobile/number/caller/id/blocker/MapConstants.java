package map.mobile.number.caller.id.blocker;

import java.util.Collections;
import java.util.Map;

/**
 * Shared maps: DEFAULT_MAP is the empty, read-only map DefaultHolder's default block wraps.
 */
public final class MapConstants {
    public static final Map DEFAULT_MAP = Collections.EMPTY_MAP;

    private MapConstants() {
    }
}
