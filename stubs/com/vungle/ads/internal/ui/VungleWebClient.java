// Stand-in for com.vungle.ads.internal.ui.VungleWebClient (Vungle (Liftoff) SDK, not served): only the members the code calls.
package com.vungle.ads.internal.ui;

import android.webkit.WebView;

import com.vungle.ads.internal.ui.view.WebViewAPI;

/** Stand-in for Vungle's web view client: only the bodies of its lambdas. */
public class VungleWebClient {
    public static void a(VungleWebClient client, WebView view) {
    }

    public static void b(VungleWebClient client, WebView view, String url) {
        view.loadUrl(url);
    }

    /** Passes an MRAID command to the delegate. */
    public static void c(WebViewAPI.MraidDelegate delegate, String command, Object arguments, VungleWebClient client, WebView view) {
        delegate.processCommand(command, arguments);
    }

    public static void d(VungleWebClient client, WebView view) {
    }

    public static void f(VungleWebClient client, WebView view) {
    }

    public static void g(VungleWebClient client, WebView view) {
    }

    public static void h(VungleWebClient client, WebView view) {
    }

    public static void i(VungleWebClient client, WebView view) {
    }

    public static void j(VungleWebClient client, WebView view) {
    }

    public static void k(VungleWebClient client, String script) {
    }
}
