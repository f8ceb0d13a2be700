// Stand-in for com.mbridge.msdk.config.dynamic.baseview.cusview.FeedBackLinerLayout (Mintegral SDK, not served): only the members the code calls.
package com.mbridge.msdk.config.dynamic.baseview.cusview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/** Stand-in for the Mintegral feedback list: a plain LinearLayout of choices. */
public class FeedBackLinerLayout extends LinearLayout {
    public FeedBackLinerLayout(Context context) {
        super(context);
    }

    public FeedBackLinerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Its choice listener: the clicked choice is checked. */
    public static void b(FeedBackLinerLayout layout, RadioButton choice, View clicked) {
        choice.setChecked(true);
    }
}
