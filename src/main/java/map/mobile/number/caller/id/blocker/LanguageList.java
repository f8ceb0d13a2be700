package map.mobile.number.caller.id.blocker;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The list of languages the language page shows.
 */
public final class LanguageList extends ArrayList<Language> {
    public LanguageList(Language[] languages) {
        super(Arrays.asList(languages));
    }
}
