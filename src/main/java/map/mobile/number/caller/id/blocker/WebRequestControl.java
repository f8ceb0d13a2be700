package map.mobile.number.caller.id.blocker;

import android.webkit.WebView;

/** Switches the process's WebViews' script timers: street view turns them off when its page closes. */
public final class WebRequestControl {
    private WebRequestControl() {
    }

    /** Pauses layout, parsing and JavaScript timers of all WebViews of the app. */
    public static void disable() {
        new WebView(PrefsKeys.context).pauseTimers();
    }
}
