/*
 * Holds the parts of a WebView script bridge: host, view, interface name, origin and listener. The
 * fields are final, but pendingCalls and callbacks start empty and can still be changed by other
 * code.
 */
package map.mobile.number.caller.id.blocker;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.HashMap;

public final class WebViewBridge {
    public final String interfaceName;
    public final JsHost jsHost;
    public final String origin;
    public final MarkupType listener;
    public final WebView webView;
    public final ArrayList pendingCalls = new ArrayList<>();
    public final HashMap callbacks = new HashMap<>();

    public WebViewBridge( JsHost jsHost, WebView webView, String interfaceName, String origin, MarkupType listener) {
        this.jsHost = jsHost;
        this.webView = webView;
        this.listener = listener;
        this.interfaceName = interfaceName;
        this.origin = origin;
    }
}
