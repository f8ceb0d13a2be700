/*
 * Wraps a NativeAdView built for the given context and sized to fill its parent. withIcon
 * registers an ImageView as the ad view's icon view. When a native ad with an icon is present and
 * hasIcon is set, it also shows that icon's drawable at once. It returns the holder, so calls can
 * be chained.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdHolder implements Marker14 {
    public MediaViewHolder adLoader;
    public NativeAdView adView;
    public AdItem callback;
    public ViewGroup container;
    public boolean hasIcon = false;
    public NativeAd nativeAd;

    public NativeAdHolder(Context context) {
        this.adView = new NativeAdView(context);
        // The ad view fills its parent in both directions.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        this.adView.setLayoutParams(layoutParams);
    }

    public final NativeAdHolder withIcon(ImageView imageView) {
        NativeAdView nativeAdView;
        if (imageView != null && (nativeAdView = this.adView) != null) {
            nativeAdView.setIconView(imageView);
            NativeAd nativeAd = this.nativeAd;
            // If any of these checks fails, the view is still registered but keeps the image it
            // already had.
            if (nativeAd != null && nativeAd.getIcon() != null && this.hasIcon) {
                imageView.setImageDrawable(this.nativeAd.getIcon().getDrawable());
            }
        }
        return this;
    }
}
