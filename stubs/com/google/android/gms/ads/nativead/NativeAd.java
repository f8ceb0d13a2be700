// Stand-in for com.google.android.gms.ads.nativead.NativeAd (Google Mobile Ads SDK, not served).
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.ResponseInfo;

/** Stand-in for a native ad: the plain local ad's text as headline and body, a plain icon and media. */
public abstract class NativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract Image getIcon();

    public abstract MediaContent getMediaContent();

    public abstract ResponseInfo getResponseInfo();

    public abstract void destroy();

    /** Called by the stand-in AdLoader: the plain local native ad. */
    public static NativeAd local(Context context, String adUnitId, String text, AdListener listener) {
        return new LocalNativeAd(adUnitId, text, listener);
    }

    /** Stand-in for NativeAd.Image. */
    public abstract static class Image {
        public abstract Drawable getDrawable();

        public abstract Uri getUri();
    }

    /** Stand-in for NativeAd.OnNativeAdLoadedListener. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    static final class LocalNativeAd extends NativeAd {
        final String adUnitId;
        final String text;
        final AdListener listener;
        private boolean destroyed;

        LocalNativeAd(String adUnitId, String text, AdListener listener) {
            this.adUnitId = adUnitId;
            this.text = text;
            this.listener = listener;
        }

        @Override
        public String getHeadline() {
            return destroyed ? null : text;
        }

        @Override
        public String getBody() {
            return destroyed ? null : text;
        }

        @Override
        public String getCallToAction() {
            // Here the call to action is a fixed text until destroy, whereas the SDK gives the
            // text served with the ad.
            return destroyed ? null : "Open";
        }

        @Override
        public Image getIcon() {
            return new Image() {
                @Override
                public Drawable getDrawable() {
                    return new ColorDrawable(Color.GRAY);
                }

                @Override
                public Uri getUri() {
                    return null;
                }
            };
        }

        @Override
        public MediaContent getMediaContent() {
            // Each call here returns a new media content with a fixed 16:9 ratio, whereas the SDK
            // reports the served media's own ratio.
            return () -> 16f / 9f;
        }

        @Override
        public ResponseInfo getResponseInfo() {
            return null;
        }

        @Override
        public void destroy() {
            destroyed = true;
        }
    }
}
