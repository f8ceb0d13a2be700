// Stand-in for com.mbridge.msdk.config.dynamic.baseview.ComponentLinearLayout (Mintegral SDK, not served): only the members the code calls.
package com.mbridge.msdk.config.dynamic.baseview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the Mintegral template view ComponentLinearLayout: a plain LinearLayout. */
public class ComponentLinearLayout extends android.widget.LinearLayout {
    public ComponentLinearLayout(Context context) {
        super(context);
    }

    public ComponentLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Its click listener: the click is handed on as a plain click of this view. */
    public static void a(ComponentLinearLayout view, View clicked) {
        view.performClick();
    }
}
