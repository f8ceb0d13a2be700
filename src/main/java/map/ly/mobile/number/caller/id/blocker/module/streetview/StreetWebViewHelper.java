package map.ly.mobile.number.caller.id.blocker.module.streetview;

import android.webkit.WebView;

import com.google.android.gms.maps.model.LatLng;

import java.util.Locale;

import map.mobile.number.caller.id.blocker.LoadState;
import map.mobile.number.caller.id.blocker.StreetViewWebClient;

/** Builds the street view page's address and scripts, and (re)loads the page in the street view activity's WebView. */
public final class StreetWebViewHelper {
    /** The Google Maps web page that shows a panorama (Maps URLs, map_action=pano). */
    public static final String STREET_VIEW_PAGE = "https://www.google.com/maps/@?api=1&map_action=pano";

    public final StreetViewActivity activity;

    public StreetWebViewHelper(StreetViewActivity activity) {
        this.activity = activity;
    }

    /** Script that turns the shown panorama to the given bearing (degrees); a null bearing keeps 0. */
    public static String buildSetHeadingJs(Float bearing) {
        float heading = bearing == null ? 0f : bearing;
        return String.format(Locale.US,
                "(function(){var p=window.panorama;if(p&&p.setPov){var v=p.getPov();v.heading=%f;p.setPov(v);}})();",
                heading);
    }

    /** The page address of the panorama at the location, facing the bearing. */
    public static String buildStreetViewUrl(LatLng latLng, Float bearing) {
        float heading = bearing == null ? 0f : bearing;
        return String.format(Locale.US, "%s&viewpoint=%f,%f&heading=%f",
                STREET_VIEW_PAGE, latLng.latitude, latLng.longitude, heading);
    }

    /**
     * Loads the street view of the current location again as a new request: clients of older
     * loads no longer match requestId. Without a location nothing is loaded.
     */
    public void refresh() {
        LatLng latLng = activity.getViewModel().latitudeData.getValue();
        if (latLng == null) {
            return;
        }
        activity.requestId++;
        activity.loadState = LoadState.IDLE;
        WebView webView = activity.getBinding().webView;
        // A street view page that closed earlier paused the WebView timers (WebRequestControl).
        webView.resumeTimers();
        webView.setWebViewClient(new StreetViewWebClient(activity, activity.requestId));
        webView.loadUrl(buildStreetViewUrl(latLng, activity.getViewModel().bearingData.getValue()));
    }
}
