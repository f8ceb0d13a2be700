package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import com.google.gson.Gson;

import java.util.Locale;
import java.util.Objects;

/**
 * The app's chosen language: kept in the "settings" store as JSON under localeKey (null means
 * the system language) and applied to each screen's context.
 */
public final class LocaleUtils {
    public static final Preferences.Key localeKey = PreferencesKeys.stringKey("key_app_locale");
    /** The chosen locale, or null for the system language. */
    public static Locale locale;

    private LocaleUtils() {
    }

    /** The context with the chosen locale applied, or the context itself for the system language. */
    public static Context wrap(Context base) {
        Locale chosen = locale;
        if (chosen == null) {
            return base;
        }
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(chosen);
        return base.createConfigurationContext(configuration);
    }

    /**
     * Stores the locale (null: the system language) and then tells the callback on the main
     * thread whether it differs from the one before.
     */
    public static void setLocale(Context app, Locale newLocale, LangSelectCallback callback) {
        final boolean changed = !Objects.equals(locale, newLocale);
        locale = newLocale;
        final String json = newLocale == null ? null : new Gson().toJson(newLocale);
        final Context appContext = app.getApplicationContext();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        PrefsKeys.getExecutor().execute(() -> {
            try {
                DataStoreHolder.obtain(appContext).updateDataAsync(value -> {
                    MutablePreferences preferences = ((Preferences) value).toMutablePreferences();
                    if (json == null) {
                        preferences.remove(localeKey);
                    } else {
                        preferences.set(localeKey, json);
                    }
                    return AsyncResult.of(preferences);
                }).blockingGet();
            } catch (RuntimeException e) {
                Log.w("LocaleUtils", "saving the language failed", e);
            }
            mainHandler.post(() -> callback.onLocaleSaved(changed));
        });
    }
}
