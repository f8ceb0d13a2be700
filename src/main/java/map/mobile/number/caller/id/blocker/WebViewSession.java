package map.mobile.number.caller.id.blocker;

import android.webkit.WebView;

/** An ad-measurement session's own web view, the one WebViewDestroyer (kind 0) frees. */
public final class WebViewSession {
    public WebView webView;
}
