/*
 * Builds a static map from string keys to sets, taken from a JSON array of objects with key and
 * value fields inside a settings object from the Facebook SDK, and records whether anything was
 * loaded. load() runs fetchConfigMap() on the shared instance, then sets loaded if the map is
 * non-empty. Both methods return at once when CrashGuard reports them disabled, and hand any
 * Throwable to CrashGuard.
 */
package map.mobile.number.caller.id.blocker;

import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ConfigMapLoader {
    /**
     * Set only to true, and only by load() after a non-empty fetch; nothing here resets it, so a
     * later empty fetch leaves it true.
     */
    public static boolean loaded;
    public static final ConfigMapLoader instance = new ConfigMapLoader();
    public static HashMap configMap = new HashMap();

    public static final void load() {
        if (CrashGuard.isDisabled(ConfigMapLoader.class)) {
            return;
        }
        try {
            instance.fetchConfigMap();
            if (!configMap.isEmpty()) {
                loaded = true;
            }
        } catch (Throwable e) {
            CrashGuard.handleThrowable(ConfigMapLoader.class, e);
        }
    }

    public final void fetchConfigMap() {
        if (CrashGuard.isDisabled(this)) {
            return;
        }
        try {
            String applicationId = com.facebook.A.b();
            com.facebook.internal.q queryAppSettings = com.facebook.internal.t.k(applicationId, false);
            // With no settings object the previous map is kept as it was.
            if (queryAppSettings == null) {
                return;
            }
            try {
                // The map is replaced before parsing, so old entries are dropped even when the
                // array is empty, and an exception partway through keeps only the entries added
                // before it.
                configMap = new HashMap();
                JSONArray configArray = queryAppSettings.o;
                if (configArray != null && configArray.length() != 0) {
                    int resultsLength3 = configArray.length();
                    for (int i = 0; i < resultsLength3; i++) {
                        JSONObject entry = configArray.getJSONObject(i);
                        boolean hasKey = entry.has("key");
                        boolean hasValue = entry.has("value");
                        // Entries missing either field are skipped; a value that is not a JSON
                        // array makes getJSONArray throw and ends the loop.
                        if (hasKey && hasValue) {
                            String key = entry.getString("key");
                            JSONArray valueJsonArray = entry.getJSONArray("value");
                            if (key != null) {
                                HashSet v = com.facebook.internal.C.e(valueJsonArray);
                                // A null result leaves the key out of the map.
                                if (v != null) {
                                    configMap.put(key, v);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // malformed settings leave the map partly filled
            }
        } catch (Throwable e) {
            CrashGuard.handleThrowable(this, e);
        }
    }
}
