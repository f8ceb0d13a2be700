// Stand-in for com.mbridge.msdk.config.dynamic.baseview.ComponentGridView (Mintegral SDK, not served): only the members the code calls.
package com.mbridge.msdk.config.dynamic.baseview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the Mintegral template view ComponentGridView: a plain GridView. */
public class ComponentGridView extends android.widget.GridView {
    public ComponentGridView(Context context) {
        super(context);
    }

    public ComponentGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Its click listener: the click is handed on as a plain click of this view. */
    public static void a(ComponentGridView view, View clicked) {
        view.performClick();
    }
}
