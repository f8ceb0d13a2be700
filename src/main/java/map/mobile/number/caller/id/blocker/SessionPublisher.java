package map.mobile.number.caller.id.blocker;

import android.webkit.WebView;

import java.util.Collections;
import java.util.Date;

import org.json.JSONObject;

/**
 * Publishes an ad-measurement session's state to the measurement script in the ad's web view
 * (held weakly); status and lastUpdated say what was last published and when.
 */
public final class SessionPublisher {
    public final WeakObjectRef viewRef;
    public final String sessionId;
    public long lastUpdated;
    public int status;

    public SessionPublisher(WebView webView, String sessionId) {
        this.viewRef = new WeakObjectRef(webView);
        this.sessionId = sessionId;
    }

    public final WebView getWebView() {
        return (WebView) this.viewRef.get();
    }

    /** Tells the script when the app last became active; a null date tells nothing. */
    public final void updateLastActivity(Date date) {
        if (date != null) {
            JSONObject activity = new JSONObject(Collections.singletonMap("timestamp", date.getTime()));
            AdFormat.instance.callMethod(getWebView(), "setLastActivity", activity);
        }
    }
}
