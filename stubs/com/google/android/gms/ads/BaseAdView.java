// Stand-in for com.google.android.gms.ads.BaseAdView (Google Mobile Ads SDK, not served).
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;

/** Stand-in for the banner view: loading puts a plain local ad (a text view) in it, no network. */
public abstract class BaseAdView extends ViewGroup {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private ResponseInfo responseInfo;
    private boolean destroyed;

    protected BaseAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    /**
     * Every load succeeds here with a local text view, and onAdImpression fires straight after
     * onAdLoaded. The SDK fetches over the network, can report onAdFailedToLoad, and records
     * impressions on its own.
     */
    public void loadAd(AdManagerAdRequest request) {
        StandInAds.post(() -> {
            AdListener listener = adListener;
            if (destroyed) return;
            removeAllViews();
            addView(StandInAds.view(getContext(), StandInAds.text(adUnitId, request)));
            responseInfo = new ResponseInfo(adUnitId);
            if (listener != null) {
                listener.onAdLoaded();
                listener.onAdImpression();
            }
        });
    }

    /**
     * Does nothing in this stub, unlike the SDK, which pauses the ad's processing.
     */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = adSize != null ? adSize.getWidthInPixels(getContext()) : 0;
        int height = adSize != null ? adSize.getHeightInPixels(getContext()) : 0;
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        if (child != null && child.getVisibility() != GONE) {
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = Math.max(width, child.getMeasuredWidth());
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        if (child != null && child.getVisibility() != GONE) {
            child.layout(0, 0, right - left, bottom - top);
        }
    }
}
