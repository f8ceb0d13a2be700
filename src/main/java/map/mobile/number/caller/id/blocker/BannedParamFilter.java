/*
 * Strips every key listed in bannedParams from a Bundle and records the removed keys as a JSON
 * array string under "_bannedParams". Nothing happens unless enabled is set and CrashGuard has not
 * disabled the class; any throwable goes to CrashGuard instead of the caller.
 */
package map.mobile.number.caller.id.blocker;

import android.os.Bundle;

import java.util.HashSet;

import org.json.JSONArray;

public final class BannedParamFilter {
    public static boolean enabled;
    public static final BannedParamFilter INSTANCE = new BannedParamFilter();
    public static HashSet bannedParams = new HashSet();

    public static final void filterBannedParams(Bundle bundle) {
        if (CrashGuard.isDisabled(BannedParamFilter.class)) {
            return;
        }
        try {
            if (!enabled || bundle == null) {
                return;
            }
            JSONArray jSONArray = new JSONArray();
            for (String str : (HashSet<String>) bannedParams) {
                if (bundle.containsKey(str)) {
                    bundle.remove(str);
                    jSONArray.put(str);
                }
            }
            // The marker key is added only when something was removed, e.g. keys {a, b} with
            // banned {b, c} leave a and "_bannedParams" = ["b"].
            if (jSONArray.length() > 0) {
                bundle.putString("_bannedParams", jSONArray.toString());
            }
        } catch (Throwable th) {
            CrashGuard.handleThrowable(BannedParamFilter.class, th);
        }
    }
}
