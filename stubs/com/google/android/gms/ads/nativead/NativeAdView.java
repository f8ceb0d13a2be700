// Stand-in for com.google.android.gms.ads.nativead.NativeAdView (Google Mobile Ads SDK, not served).
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;

/** Stand-in for the native ad view: holds the asset views; clicking the call to action reports a click. */
public class NativeAdView extends FrameLayout {
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private View iconView;
    private MediaView mediaView;
    private NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public View getBodyView() {
        return bodyView;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public View getIconView() {
        return iconView;
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    /** Registers the ad: an impression is reported and the call to action reports clicks. */
    public void setNativeAd(NativeAd ad) {
        nativeAd = ad;
        if (!(ad instanceof NativeAd.LocalNativeAd)) return;
        AdListener listener = ((NativeAd.LocalNativeAd) ad).listener;
        if (listener == null) return;
        listener.onAdImpression();
        if (callToActionView != null) callToActionView.setOnClickListener(v -> listener.onAdClicked());
    }

    public void destroy() {
        nativeAd = null;
    }
}
