package map.mobile.number.caller.id.blocker;

/** An app instance's listener for the process going to or coming back from the background. */
public final class AppBackgroundListener {
    public final AppInstance app;

    public AppBackgroundListener(AppInstance app) {
        this.app = app;
    }
}
