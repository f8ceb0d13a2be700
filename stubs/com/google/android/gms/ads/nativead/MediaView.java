// Stand-in for com.google.android.gms.ads.nativead.MediaView (Google Mobile Ads SDK, not served).
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MediaContent;

/** Stand-in for the native ad media view: shows the media as a plain grey area. */
public class MediaView extends FrameLayout {
    private MediaContent mediaContent;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(MediaContent mediaContent) {
        this.mediaContent = mediaContent;
        setBackgroundColor(mediaContent != null ? Color.LTGRAY : Color.TRANSPARENT);
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }
}
