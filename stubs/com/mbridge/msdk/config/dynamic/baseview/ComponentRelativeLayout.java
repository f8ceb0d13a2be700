// Stand-in for com.mbridge.msdk.config.dynamic.baseview.ComponentRelativeLayout (Mintegral SDK, not served): only the members the code calls.
package com.mbridge.msdk.config.dynamic.baseview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the Mintegral template view ComponentRelativeLayout: a plain RelativeLayout. */
public class ComponentRelativeLayout extends android.widget.RelativeLayout {
    public ComponentRelativeLayout(Context context) {
        super(context);
    }

    public ComponentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Its click listener: the click is handed on as a plain click of this view. */
    public static void a(ComponentRelativeLayout view, View clicked) {
        view.performClick();
    }
}
