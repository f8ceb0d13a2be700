/*
 * Click handler for the language selection screen; clickAction picks the button. 0 logs the chosen
 * language and applies its locale, 1 clears the choice, and any other value goes back. Applying
 * calls LocaleUtils.setLocale with the app from languageListLazy and a LangSelectCallback whose
 * variant depends on the saved current page.
 */
package map.mobile.number.caller.id.blocker;

import android.view.View;

import java.util.Iterator;
import java.util.Locale;

import map.ly.mobile.number.caller.id.blocker.module.LocatorApp;
import map.ly.mobile.number.caller.id.blocker.module.selectlanguage.LangSelectActivity;
import map.ly.mobile.number.caller.id.blocker.module.selectlanguage.LangSelectViewModel;
import map.ly.mobile.number.caller.id.blocker.module.splash.SplashActivity;

public final class LangSelectClickListener implements View.OnClickListener {

    public final int clickAction;

    public final LangSelectActivity activity;

    public LangSelectClickListener(LangSelectActivity acitivity, int clickAction) {
        this.clickAction = clickAction;
        this.activity = acitivity;
    }

    @Override
    public void onClick(View v) {

        switch (this.clickAction) {
            case 0:
                // The confirm action does nothing while SplashActivity.promotionEnabled is false.
                if (SplashActivity.promotionEnabled) {
                    Language selectedLanguage = ((LangSelectViewModel) this.activity.viewModel.getValue()).selectedLanguage;
                    // With no selected language the locale is null; it is logged as system and
                    // still passed to setLocale.
                    Locale locale = selectedLanguage != null ? selectedLanguage.locale : null;
                    if (locale != null) {

                        Object found = null;
                        Iterator iterator = Language.languages.iterator();
                        while (iterator.hasNext()) {
                            Object item = iterator.next();
                            // Only the language part is compared, so the first list entry that
                            // shares it wins; a selected en-US matches whichever en entry comes
                            // first. If nothing matches, nothing is logged.
                            if (Objects2.areEqual(((Language) item).locale.getLanguage(), locale.getLanguage())) {
                                found = item;
                                break;
                            }
                        }
                        Language language = (Language) found;
                        if (language != null) {
                            // Locale.ROOT keeps the lowercasing independent of the device locale,
                            // such as the Turkish dotted and dotless i rules.
                            String lowerCase = language.code.toLowerCase(Locale.ROOT);
                            Objects2.checkExpressionNotNull(lowerCase, "toLowerCase(...)");
                            AnalyticsHelper.trackKeyValueEvent("select_language_page_selected", lowerCase);
                        }
                    } else {
                        AnalyticsHelper.trackKeyValueEvent("select_language_page_selected", "system");
                    }
                    PageType pageType = SplashPreferences.currentPage;
                    // Callback variant 3 is used only when the current page is LanguageSelectPage;
                    // variant 2 is used otherwise.
                    if (pageType != PageType.LanguageSelectPage) {
                        LocaleUtils.setLocale(
                                (LocatorApp) this.activity.languageListLazy.getValue(),
                                locale, new LangSelectCallback(this.activity, 2));
                    } else {
                        LocaleUtils.setLocale(
                                (LocatorApp) this.activity.languageListLazy.getValue(),
                                locale, new LangSelectCallback(this.activity, 3));
                    }
                }
                break;
            case 1:
                ((LangSelectViewModel) this.activity.viewModel.getValue()).selectedLanguage = null;
                // -1 passes no list position along with the null language.
                this.activity.selectLanguage(null, -1);
                break;
            default:
                this.activity.onBackPressed();
                break;
        }

    }
}
