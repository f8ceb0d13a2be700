package map.mobile.number.caller.id.blocker;

import java.util.Locale;

/** Scripts for the street view page shown in the WebView. */
public final class StreetWebViewHelper {
    private StreetWebViewHelper() {
    }

    /** Script that turns the shown panorama to the given bearing (degrees); a null bearing keeps 0. */
    public static String buildSetHeadingJs(Float bearing) {
        float heading = bearing == null ? 0f : bearing;
        return String.format(Locale.US,
                "(function(){var p=window.panorama;if(p&&p.setPov){var v=p.getPov();v.heading=%f;p.setPov(v);}})();",
                heading);
    }
}
