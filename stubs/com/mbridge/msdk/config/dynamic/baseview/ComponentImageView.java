// Stand-in for com.mbridge.msdk.config.dynamic.baseview.ComponentImageView (Mintegral SDK, not served): only the members the code calls.
package com.mbridge.msdk.config.dynamic.baseview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the Mintegral template view ComponentImageView: a plain ImageView. */
public class ComponentImageView extends android.widget.ImageView {
    public ComponentImageView(Context context) {
        super(context);
    }

    public ComponentImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Its click listener: the click is handed on as a plain click of this view. */
    public static void a(ComponentImageView view, View clicked) {
        view.performClick();
    }
}
