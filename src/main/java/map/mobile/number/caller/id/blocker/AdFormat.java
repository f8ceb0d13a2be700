package map.mobile.number.caller.id.blocker;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.Locale;

/**
 * The app's ad format object: the banner size a placement asks for (an adaptive banner unless it
 * says otherwise); the same class also sends measurement events into an ad's web view and builds
 * the inputs of the suggested-events classifier.
 */
public final class AdFormat implements ValueSupplier2 {
    public static final AdFormat BANNER = new AdFormat();
    public static final AdFormat DEFAULT = BANNER;
    public static final AdFormat defaultFormat = BANNER;
    /** The web-view bridge; both names are used. */
    public static final AdFormat instance = new AdFormat();
    public static final AdFormat shared = instance;

    /** Calls the ad's measurement script in the web view: omidBridge.method(args...). */
    public final void callMethod(WebView webView, String method, Object... args) {
        if (webView == null || method == null) {
            return;
        }
        StringBuilder call = new StringBuilder("javascript: if(window.omidBridge!==undefined){omidBridge.")
                .append(method).append('(');
        for (int i = 0; i < args.length; i++) {
            if (i > 0) {
                call.append(',');
            }
            Object arg = args[i];
            call.append(arg instanceof String ? JSONObject.quote((String) arg) : String.valueOf(arg));
        }
        call.append(")}");
        String script = call.toString();
        webView.post(() -> webView.loadUrl(script));
    }

    public final void publish(View view, String method, Object... args) {
        if (view instanceof WebView) {
            callMethod((WebView) view, method, args);
        }
    }

    /**
     * The dense features of a clicked view for the suggested-events model. The model's feature
     * rules come with its download, which this app never makes, so there are no features (null).
     */
    public static float[] computeFeatures(String appName, JSONObject viewData) {
        return null;
    }

    /** The text input of the suggested-events model: button text, screen and app name, lower case. */
    public static String buildInput(String buttonText, String activityName, String appName) {
        return (buttonText + " | " + activityName + ", " + appName).toLowerCase(Locale.ROOT);
    }
}
