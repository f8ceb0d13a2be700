/*
 * Re-exposes the two preference keys held by DataStoreKeys under this class.
 */
package map.mobile.number.caller.id.blocker;

import androidx.datastore.preferences.core.Preferences;

public abstract class PreferenceKeys {
    public static final Preferences.Key primaryKey = DataStoreKeys.primaryKey;
    public static final Preferences.Key secondaryKey = DataStoreKeys.secondaryKey;
}
