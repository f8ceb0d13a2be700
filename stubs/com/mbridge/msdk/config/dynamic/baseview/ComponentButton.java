// Stand-in for com.mbridge.msdk.config.dynamic.baseview.ComponentButton (Mintegral SDK, not served): only the members the code calls.
package com.mbridge.msdk.config.dynamic.baseview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the Mintegral template view ComponentButton: a plain Button. */
public class ComponentButton extends android.widget.Button {
    public ComponentButton(Context context) {
        super(context);
    }

    public ComponentButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Its click listener: the click is handed on as a plain click of this view. */
    public static void a(ComponentButton view, View clicked) {
        view.performClick();
    }
}
