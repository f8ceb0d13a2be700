package map.mobile.number.caller.id.blocker;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** Tells whether the user's ad consent (the IAB TCF answer the consent dialog stores) lets ads be requested. */
public final class ConsentChecker {
    private ConsentChecker() {
    }

    /** True where consent rules don't apply or the user agreed to storing data on the device (TCF purpose 1). */
    public static boolean canShow() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppContext.module.getAppContext());
        if (prefs.getInt("IABTCF_gdprApplies", 0) != 1) {
            return true;
        }
        String purposes = prefs.getString("IABTCF_PurposeConsents", "");
        return purposes != null && purposes.startsWith("1");
    }
}
