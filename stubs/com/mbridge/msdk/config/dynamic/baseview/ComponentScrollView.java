// Stand-in for com.mbridge.msdk.config.dynamic.baseview.ComponentScrollView (Mintegral SDK, not served): only the members the code calls.
package com.mbridge.msdk.config.dynamic.baseview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the Mintegral template view ComponentScrollView: a plain ScrollView. */
public class ComponentScrollView extends android.widget.ScrollView {
    public ComponentScrollView(Context context) {
        super(context);
    }

    public ComponentScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Its click listener: the click is handed on as a plain click of this view. */
    public static void a(ComponentScrollView view, View clicked) {
        view.performClick();
    }
}
