package map.mobile.number.caller.id.blocker;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

/** The preferences key under which the chosen app locale is kept as JSON. */
public final class LocalePrefs {
    public static final Preferences.Key KEY = PreferencesKeys.stringKey("app_locale");

    private LocalePrefs() {
    }
}
