package map.mobile.number.caller.id.blocker;

import android.util.Log;

import androidx.datastore.preferences.core.Preferences;

/**
 * The app's merged one-argument functions over the "settings" DataStore: value readers that map a
 * preferences snapshot to one stored value, and the result and error handlers of its writes.
 */
public final class IntFunction implements ActionFunction {
    public static final String TAG = "SettingsStore";
    public final int kind;

    public IntFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 6: {
                // The feedback problem type left unsent; "null" when there is none.
                Object value = ((Preferences) obj).get(DataStoreKeys.secondaryKey);
                return value == null ? "null" : value;
            }
            case 9: {
                // The feedback text left unsent; "" when there is none.
                Object value = ((Preferences) obj).get(DataStoreKeys.primaryKey);
                return value == null ? "" : value;
            }
            case 10: {
                Object shown = ((Preferences) obj).get(SplashPreferences.numberLocatorShownKey);
                return shown == null ? Boolean.FALSE : shown;
            }
            case 16: {
                // Keeps the in-memory start-flow page in step with the stored one.
                Object step = ((Preferences) obj).get(SplashPreferences.splashStepKey);
                for (PageType page : PageType.values()) {
                    if (page.value.equals(step)) {
                        SplashPreferences.currentPage = page;
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            case 7:
            case 14:
            case 17:
                Log.d(TAG, "settings saved");
                return kotlin.Unit.INSTANCE;
            default:
                // 5, 8, 15: a failed read or write of the settings
                Log.e(TAG, "settings read or write failed", (Throwable) obj);
                return kotlin.Unit.INSTANCE;
        }
    }
}
