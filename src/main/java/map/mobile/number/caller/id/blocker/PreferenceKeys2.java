package map.mobile.number.caller.id.blocker;

/** Set once the default country and calling code have been stored on first start. */
public final class PreferenceKeys2 {
    public static volatile boolean countryReady;

    private PreferenceKeys2() {
    }
}
