package map.mobile.number.caller.id.blocker;

/**
 * The page the app starts on: the splash (normal start) or a step of the first-run flow. The
 * value is what SplashPreferences stores under key_splash_step.
 */
public enum PageType {
    SplashPage("SplashPage"),
    LanguageSelectPage("LanguageSelectPage"),
    PermissionPage("PermissionPage");

    public final String value;

    PageType(String value) {
        this.value = value;
    }
}
