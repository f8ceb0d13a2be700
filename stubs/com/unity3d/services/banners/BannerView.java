// Stand-in for com.unity3d.services.banners.BannerView (Unity Ads SDK, not served): only the members the code calls.
package com.unity3d.services.banners;

import android.app.Activity;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** Stand-in for the Unity banner: loading shows a plain local ad (its placement's text), no network. */
public class BannerView extends RelativeLayout {
    private final String placementId;
    private final UnityBannerSize size;
    private IListener listener;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
        this.size = size;
    }

    public String getPlacementId() {
        return placementId;
    }

    public UnityBannerSize getSize() {
        return size;
    }

    public IListener getListener() {
        return listener;
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike Unity's load, which can end in onBannerFailedToLoad, this stub never fails: once the
     * posted task runs, it reports the banner as loaded and then shown.
     */
    public void load() {
        post(() -> {
            IListener current = listener;
            removeAllViews();
            TextView text = new TextView(getContext());
            text.setText("Ad " + placementId);
            text.setGravity(Gravity.CENTER);
            addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (current != null) {
                current.onBannerLoaded(this);
                current.onBannerShown(this);
            }
        });
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }

    /** Stand-in for BannerView.IListener. */
    public interface IListener {
        void onBannerLoaded(BannerView view);

        void onBannerShown(BannerView view);

        void onBannerClick(BannerView view);

        void onBannerFailedToLoad(BannerView view, BannerErrorInfo info);

        void onBannerLeftApplication(BannerView view);
    }
}
