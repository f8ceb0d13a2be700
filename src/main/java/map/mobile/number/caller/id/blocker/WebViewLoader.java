package map.mobile.number.caller.id.blocker;

import android.webkit.WebView;

/** The web view an ad's measurement script is loaded into, the one WebViewDestroyer (kind 1) frees. */
public final class WebViewLoader {
    public WebView webView;
}
