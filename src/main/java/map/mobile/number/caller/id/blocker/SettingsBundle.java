/*
 * Holder that ties a TimeSpan config, a list of entries, a ConfigHolder listener and a string key
 * together, each set once by the constructor.
 */
package map.mobile.number.caller.id.blocker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SettingsBundle {
    public static final int DEFAULT_FLAG = 0;
    private static final List EMPTY_LIST = Collections.unmodifiableList(new ArrayList());
    public final List entries;
    public final String key;
    public final ConfigHolder listener;
    public final TimeSpan config;

    public SettingsBundle(TimeSpan config, List entries, ConfigHolder listener, String key) {
        this.config = config;
        // Stores the caller's list reference, so later changes to that list show through here.
        this.entries = entries;
        this.listener = listener;
        this.key = key;
    }
}
