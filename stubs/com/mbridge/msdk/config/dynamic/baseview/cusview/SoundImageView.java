// Stand-in for com.mbridge.msdk.config.dynamic.baseview.cusview.SoundImageView (Mintegral SDK, not served): only the members the code calls.
package com.mbridge.msdk.config.dynamic.baseview.cusview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the Mintegral template view SoundImageView: a plain ImageView. */
public class SoundImageView extends android.widget.ImageView {
    public SoundImageView(Context context) {
        super(context);
    }

    public SoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Its click listener: the click is handed on as a plain click of this view. */
    public static void b(SoundImageView view, View clicked) {
        view.performClick();
    }
}
