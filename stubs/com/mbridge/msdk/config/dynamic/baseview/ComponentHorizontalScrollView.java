// Stand-in for com.mbridge.msdk.config.dynamic.baseview.ComponentHorizontalScrollView (Mintegral SDK, not served): only the members the code calls.
package com.mbridge.msdk.config.dynamic.baseview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the Mintegral template view ComponentHorizontalScrollView: a plain HorizontalScrollView. */
public class ComponentHorizontalScrollView extends android.widget.HorizontalScrollView {
    public ComponentHorizontalScrollView(Context context) {
        super(context);
    }

    public ComponentHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Its click listener: the click is handed on as a plain click of this view. */
    public static void a(ComponentHorizontalScrollView view, View clicked) {
        view.performClick();
    }
}
