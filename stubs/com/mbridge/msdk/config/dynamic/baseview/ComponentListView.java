// Stand-in for com.mbridge.msdk.config.dynamic.baseview.ComponentListView (Mintegral SDK, not served): only the members the code calls.
package com.mbridge.msdk.config.dynamic.baseview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the Mintegral template view ComponentListView: a plain ListView. */
public class ComponentListView extends android.widget.ListView {
    public ComponentListView(Context context) {
        super(context);
    }

    public ComponentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Its click listener: the click is handed on as a plain click of this view. */
    public static void a(ComponentListView view, View clicked) {
        view.performClick();
    }
}
