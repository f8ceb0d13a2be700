/*
 * Looks up remote config strings for ConfigManager, reading the activated ConfigCache first and
 * the defaults ConfigCache second, each through a blocking read of its FetchResult. Only a hit in
 * the activated set is passed to the registered listeners, each called on the executor with the
 * key and the whole activated FetchResult. Default hits and misses notify no one.
 */
package map.mobile.number.caller.id.blocker;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.function.BiConsumer;

/** Reads remote config values: the activated set first, then the defaults; listeners hear each activated read. */
public final class ConfigValueHandler {
    public final Executor executor;
    public final ConfigCache activeCache;
    /** The same set as activeCache. */
    public final ConfigCache activatedCache;
    public final ConfigCache defaultsCache;
    /** BiConsumers of (key, activated set). */
    public final ArrayList listeners = new ArrayList();

    public ConfigValueHandler(Executor executor, ConfigCache activatedCache, ConfigCache defaultsCache) {
        this.executor = executor;
        this.activeCache = activatedCache;
        this.activatedCache = activatedCache;
        this.defaultsCache = defaultsCache;
    }

    public static FetchResult getContainer(ConfigCache cache) {
        return cache.getBlocking();
    }

    public static Set getKeys(ConfigCache cache) {
        HashSet keys = new HashSet();
        FetchResult result = getContainer(cache);
        if (result != null) {
            // Collects each top-level key of the set's values; a missing set yields an empty set,
            // not null.
            for (Iterator it = result.values.keys(); it.hasNext(); ) {
                keys.add(it.next());
            }
        }
        return keys;
    }

    public static String findValue(ConfigCache cache, String key) {
        FetchResult result = getContainer(cache);
        // has() is checked first so a missing key gives null and getString can fall through to the
        // defaults; optString alone would give an empty string.
        return result == null || !result.values.has(key) ? null : result.values.optString(key);
    }

    public void onValueRead(String key, FetchResult result) {
        if (result == null) {
            return;
        }
        synchronized (this.listeners) {
            for (Object listener : this.listeners) {
                // Each listener runs as its own executor task, so the read does not wait for it.
                this.executor.execute(() -> ((BiConsumer) listener).accept(key, result));
            }
        }
    }

    public void notifyValueRead(String key, FetchResult result) {
        onValueRead(key, result);
    }

    /** The activated value, else the default, else "". */
    public String getString(String key) {
        String value = findValue(this.activatedCache, key);
        if (value != null) {
            // The activated set is read a second time here, to hand listeners the container along
            // with the key.
            onValueRead(key, getContainer(this.activatedCache));
            return value;
        }
        value = findValue(this.defaultsCache, key);
        // An unknown key yields an empty string, which ConfigManager.getTimeout parses to 0 after
        // catching the NumberFormatException.
        return value != null ? value : "";
    }
}
