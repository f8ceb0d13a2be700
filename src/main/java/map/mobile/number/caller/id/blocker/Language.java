package map.mobile.number.caller.id.blocker;

import java.util.Locale;

/**
 * The languages the language page offers, each with its locale and short code.
 */
public enum Language {
    ENGLISH(Locale.ENGLISH, "EN"),
    HINDI(new Locale("hi"), "HI"),
    SPANISH(new Locale("es"), "ES"),
    PORTUGUESE(new Locale("pt"), "PT"),
    FRENCH(Locale.FRENCH, "FR"),
    GERMAN(Locale.GERMAN, "DE"),
    ARABIC(new Locale("ar"), "AR"),
    INDONESIAN(new Locale("in"), "IN"),
    RUSSIAN(new Locale("ru"), "RU"),
    TURKISH(new Locale("tr"), "TR");

    public final Locale locale;
    public final String code;

    /** Every language, in the order the list shows them. */
    public static final LanguageList ALL = new LanguageList(values());
    public static final LanguageList languages = ALL;

    Language(Locale locale, String code) {
        this.locale = locale;
        this.code = code;
    }

    /** The language's name written in that language, e.g. "Español". */
    public String getDisplayName() {
        String name = locale.getDisplayName(locale);
        return name.isEmpty() ? name : name.substring(0, 1).toUpperCase(locale) + name.substring(1);
    }
}
