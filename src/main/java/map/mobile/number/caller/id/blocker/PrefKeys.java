package map.mobile.number.caller.id.blocker;

/**
 * Names of the billing process's shared preferences.
 */
public final class PrefKeys {
    public static final String PREFS_NAME = FallbackIntent.prefsName;
}
