// Stand-in for com.mbridge.msdk.config.dynamic.baseview.ComponentFrameLayout (Mintegral SDK, not served): only the members the code calls.
package com.mbridge.msdk.config.dynamic.baseview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the Mintegral template view ComponentFrameLayout: a plain FrameLayout. */
public class ComponentFrameLayout extends android.widget.FrameLayout {
    public ComponentFrameLayout(Context context) {
        super(context);
    }

    public ComponentFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Its click listener: the click is handed on as a plain click of this view. */
    public static void a(ComponentFrameLayout view, View clicked) {
        view.performClick();
    }
}
