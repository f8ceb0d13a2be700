// Stand-in for com.mbridge.msdk.config.dynamic.baseview.ComponentTextView (Mintegral SDK, not served): only the members the code calls.
package com.mbridge.msdk.config.dynamic.baseview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the Mintegral template view ComponentTextView: a plain TextView. */
public class ComponentTextView extends android.widget.TextView {
    public ComponentTextView(Context context) {
        super(context);
    }

    public ComponentTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Its click listener: the click is handed on as a plain click of this view. */
    public static void a(ComponentTextView view, View clicked) {
        view.performClick();
    }
}
