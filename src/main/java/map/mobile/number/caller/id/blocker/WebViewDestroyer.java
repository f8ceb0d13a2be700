/*
 * Destroys the android WebView taken from a WebViewSession, WebViewLoader or WebViewBridge when
 * run; each constructor records its own kind, but every branch of run() does the same thing.
 */
package map.mobile.number.caller.id.blocker;

import android.webkit.WebView;

/**
 * Runnable that destroys a WebView.
 */
public final class WebViewDestroyer implements Runnable {
    public final int kind;
    public final WebView webView;

    /**
     * The reference is copied at construction, so a later change to the session's field is not
     * seen.
     */
    public WebViewDestroyer(WebViewSession session) {
        this.kind = 0;
        this.webView = session.webView;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.webView.destroy();
                return;
            case 1:
                this.webView.destroy();
                return;
            default:
                this.webView.destroy();
                return;
        }
    }

    public WebViewDestroyer(WebViewLoader loader) {
        this.kind = 1;
        this.webView = loader.webView;
    }

    public WebViewDestroyer(WebViewBridge bridge) {
        this.kind = 2;
        this.webView = bridge.webView;
    }
}
