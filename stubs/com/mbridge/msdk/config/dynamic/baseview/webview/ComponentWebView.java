// Stand-in for com.mbridge.msdk.config.dynamic.baseview.webview.ComponentWebView (Mintegral SDK, not served): only the members the code calls.
package com.mbridge.msdk.config.dynamic.baseview.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the Mintegral template view ComponentWebView: a plain WebView. */
public class ComponentWebView extends android.webkit.WebView {
    public ComponentWebView(Context context) {
        super(context);
    }

    public ComponentWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Its click listener: the click is handed on as a plain click of this view. */
    public static void a(ComponentWebView view, View clicked) {
        view.performClick();
    }
}
