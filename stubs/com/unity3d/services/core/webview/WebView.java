// Stand-in for com.unity3d.services.core.webview.WebView (Unity Ads SDK, not served): only the members the code calls.
package com.unity3d.services.core.webview;

import android.content.Context;
import android.view.View;
import android.webkit.ValueCallback;

import androidx.core.view.WindowInsetsCompat;

/** Stand-in for the Unity Ads bridge web view: a plain WebView. */
public class WebView extends android.webkit.WebView {
    public WebView(Context context) {
        super(context);
    }

    /** Its insets listener: the insets go on unchanged. */
    public static WindowInsetsCompat a(WebView webView, View view, WindowInsetsCompat insets) {
        return insets;
    }

    /** Its script runner: evaluates the script in the view. */
    public static void b(WebView webView, String script, ValueCallback<String> callback) {
        webView.evaluateJavascript(script, callback);
    }
}
