package map.mobile.number.caller.id.blocker;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

/**
 * Keys of the "settings" preferences DataStore.
 */
public abstract class DataStoreKeys {
    /** How many times the app was started, counted up to 9; the rating prompt reads it. */
    public static final Preferences.Key intKey = PreferencesKeys.intKey("launch_count");
    public static final Preferences.Key settingsKey = intKey;
    /** The feedback text the user typed and left without sending. */
    public static final Preferences.Key primaryKey = PreferencesKeys.stringKey("feedback_draft_description");
    /** The feedback problem type the user chose and left without sending. */
    public static final Preferences.Key secondaryKey = PreferencesKeys.stringKey("feedback_draft_problem_type");
}
