package map.ly.mobile.number.caller.id.blocker.module.selectlanguage;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import map.mobile.number.caller.id.blocker.Language;
import map.mobile.number.caller.id.blocker.LocaleUtils;
import map.mobile.number.caller.id.blocker.Objects2;

/**
 * Holds the language chosen on the picker. It starts at the Language whose locale equals
 * LocaleUtils.locale, or null when none matches.
 */
public final class LangSelectViewModel extends AndroidViewModel {
    public Language selectedLanguage;

    public LangSelectViewModel(Application application) {
        super(application);
        Language found = null;
        // The first match wins. If no value matches, found stays null.
        for (Language language : Language.values()) {
            if (Objects2.areEqual(language.locale, LocaleUtils.locale)) {
                found = language;
                break;
            }
        }
        this.selectedLanguage = found;
    }
}
