// Stand-in for com.vungle.ads.internal.ui.view.MRAIDAdWidget (Vungle (Liftoff) SDK, not served): only the members the code calls.
package com.vungle.ads.internal.ui.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/** Stand-in for Vungle's MRAID widget: a plain layout. */
public class MRAIDAdWidget extends RelativeLayout {
    public MRAIDAdWidget(Context context) {
        super(context);
    }

    /** Its touch listener: the touch is not consumed. */
    public static boolean a(MRAIDAdWidget widget, View view, MotionEvent event) {
        return false;
    }
}
