package map.mobile.number.caller.id.blocker;

/** The country last chosen in the country picker, read when Settings stores it as the default. */
public final class CountrySelection {
    public static String selectedCountryShort;

    private CountrySelection() {
    }
}
