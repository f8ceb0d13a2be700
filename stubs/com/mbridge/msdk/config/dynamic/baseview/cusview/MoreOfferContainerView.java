// Stand-in for com.mbridge.msdk.config.dynamic.baseview.cusview.MoreOfferContainerView (Mintegral SDK, not served): only the members the code calls.
package com.mbridge.msdk.config.dynamic.baseview.cusview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the Mintegral template view MoreOfferContainerView: a plain LinearLayout. */
public class MoreOfferContainerView extends android.widget.LinearLayout {
    public MoreOfferContainerView(Context context) {
        super(context);
    }

    public MoreOfferContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Its click listener: the click is handed on as a plain click of this view. */
    public static void c(MoreOfferContainerView view, View clicked) {
        view.performClick();
    }
}
