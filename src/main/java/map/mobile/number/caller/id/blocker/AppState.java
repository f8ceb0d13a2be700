package map.mobile.number.caller.id.blocker;

import android.content.Context;

/**
 * Process-wide state of the app: the application context for code that has none of its own, and
 * whether a default country code was set since home last reset the flag.
 */
public final class AppState {
    public static Context appContext;
    public static boolean countryCodeSet;

    private AppState() {
    }
}
