/*
 * Removes configured parameter keys from an event's Bundle. loadConfig rebuilds two static tables
 * from a JSON array in the app settings: one set of keys dropped from any event, and a map from
 * event name to keys dropped only for that event. filterParameters reads those tables, removes
 * matching keys and writes the removed names back into the bundle. It does nothing while enabled
 * is false. Both methods first ask CrashGuard whether they are disabled, and they report any
 * Throwable to it instead of throwing.
 */
package map.mobile.number.caller.id.blocker;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AppEventParameterFilter {

    /**
     * Used inside the key loop of filterParameters as the object that CrashGuard checks and
     * reports against.
     */
    public static final AppEventParameterFilter INSTANCE = new AppEventParameterFilter();

    /**
     * filterParameters leaves every bundle untouched while this is false.
     */
    public static boolean enabled;

    /**
     * Keys removed from any event's bundle. loadConfig fills it from the _MTSDK_Default_ entry by
     * replacing the set, not by editing it.
     */
    public static HashSet defaultKeys = new HashSet();

    /**
     * Maps an event name to the keys removed only for that event. The map is raw, so the cast on
     * read assumes HashSet values.
     */
    public static HashMap eventKeysMap = new HashMap();

    // Removes blocked parameter keys from the bundle and records them under "_filteredKey".
    public static final void filterParameters(Bundle bundle, String eventName) {
        if (CrashGuard.isDisabled(AppEventParameterFilter.class)) {
            return;
        }
        try {
            Objects2.checkParameterNotNull(eventName, "eventName");
            if (enabled && bundle != null) {
                // Skips the copy and scan when nothing can match: there are no global keys and no
                // entry for this event. An entry that exists but is empty still runs the loop and
                // removes nothing.
                if (defaultKeys.isEmpty() && !eventKeysMap.containsKey(eventName)) {
                    return;
                }
                JSONArray ignoredKeys = new JSONArray();
                try {
                    HashSet set = (HashSet) eventKeysMap.get(eventName);
                    // Walking a copy of the key set lets bundle.remove run inside the loop without
                    // changing the collection being iterated.
                    Iterator iterator = new ArrayList(bundle.keySet()).iterator();
                    while (iterator.hasNext()) {
                        String key = (String) iterator.next();
                        AppEventParameterFilter filter = INSTANCE;
                        Objects2.checkExpressionNotNull(key, "key");
                        // A failure on one key is reported, and the loop moves on to the next key.
                        if (!CrashGuard.isDisabled(filter)) {
                            try {
                                // A key is dropped if it is in defaultKeys or in this event's set.
                                // For example, with defaultKeys {a}, the set for "buy" {b} and a
                                // bundle {a, b, c}, a and b are removed, c stays, and _filteredKey
                                // becomes ["a","b"].
                                if (!defaultKeys.contains(key)) {
                                    if (set != null && !set.isEmpty() && set.contains(key)) {
                                    } else {
                                        continue;
                                    }
                                }
                                bundle.remove(key);
                                ignoredKeys.put(key);
                            } catch (Throwable e) {
                                CrashGuard.report(filter, e);
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
                // Keys removed before an exception are still recorded, because this runs after the
                // catch. If nothing was removed, no marker key is added.
                if (ignoredKeys.length() > 0) {
                    bundle.putString("_filteredKey", ignoredKeys.toString());
                }
            }
        } catch (Throwable e) {
            CrashGuard.report(AppEventParameterFilter.class, e);
        }
    }

    public final void loadConfig() {
        if (CrashGuard.isDisabled(this)) {
            return;
        }
        try {
            // A null settings object leaves the current tables as they are.
            com.facebook.internal.q appSettings = com.facebook.internal.t.k(com.facebook.A.b(), false);
            if (appSettings == null) {
                return;
            }
            try {
                // Both tables are emptied before parsing, so events missing from the new settings
                // stop being filtered. If parsing throws partway, only the entries read before the
                // failure remain.
                defaultKeys = new HashSet();
                eventKeysMap = new HashMap();
                JSONArray eventMappings = appSettings.p;
                if (eventMappings != null && eventMappings.length() != 0) {
                    int i = 0;
                    int length = eventMappings.length();
                    while (i < length) {
                        JSONObject jsonObject = eventMappings.getJSONObject(i);
                        // Entries lacking "key" or "value" are skipped. A later entry with the
                        // same event name overwrites an earlier one, and a later _MTSDK_Default_
                        // entry replaces the default set.
                        if (jsonObject.has("key") && jsonObject.has("value")) {
                            String keyName = jsonObject.getString("key");
                            JSONArray valueArray = jsonObject.getJSONArray("value");
                            if (valueArray != null) {
                                HashSet set = com.facebook.internal.C.e(valueArray);
                                // A null set built from the value array skips the entry.
                                if (set != null) {
                                    if (keyName.equals("_MTSDK_Default_")) {
                                        defaultKeys = set;
                                    } else {
                                        eventKeysMap.put(keyName, set);
                                    }
                                }
                            }
                        }
                        i++;
                    }
                }
            } catch (Exception ignored) {
            }
        } catch (Throwable e) {
            CrashGuard.report(this, e);
        }
    }
}
