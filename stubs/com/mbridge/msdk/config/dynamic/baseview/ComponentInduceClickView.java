// Stand-in for com.mbridge.msdk.config.dynamic.baseview.ComponentInduceClickView (Mintegral SDK, not served): only the members the code calls.
package com.mbridge.msdk.config.dynamic.baseview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the Mintegral template view ComponentInduceClickView: a plain FrameLayout. */
public class ComponentInduceClickView extends android.widget.FrameLayout {
    public ComponentInduceClickView(Context context) {
        super(context);
    }

    public ComponentInduceClickView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Its click listener: the click is handed on as a plain click of this view. */
    public static void a(ComponentInduceClickView view, View clicked) {
        view.performClick();
    }
}
