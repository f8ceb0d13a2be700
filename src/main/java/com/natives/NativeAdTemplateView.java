package com.natives;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The app's native-ad template view: a frame the native ad's view is placed in.
 */
public class NativeAdTemplateView extends FrameLayout {
    public NativeAdTemplateView(Context context) {
        super(context);
    }

    public NativeAdTemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeAdTemplateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
