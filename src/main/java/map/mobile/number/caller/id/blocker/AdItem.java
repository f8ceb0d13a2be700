package map.mobile.number.caller.id.blocker;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * One native ad to show. Either a loaded network native ad with the holders its views are bound
 * through, or one of the app's own referral ads (texts, icon and image URLs, the link it opens and
 * how often it may be shown).
 */
public final class AdItem extends TimedAd {
    public NativeAd nativeAd;
    /** When the network ad was loaded (ms). */
    public long loadTime;
    public NativeAdHolder nativeHolder;
    public NativeAdHolder nativeAdHolder;
    public MediaViewHolder mediaHolder;
    public MediaViewHolder mediaViewHolder;
    /** The ad is in a container on screen. */
    public boolean attached;

    public AdText text;
    public String iconUrl;
    public String imageUrl;
    /** The icon and image are app resources or files rather than web URLs. */
    public boolean isLocal;
    public String url;
    public String packageName;
    /** Open the link inside the app instead of the browser or store. */
    public boolean openInApp;
    public int maxShows;
    public int shownCount;

    public AdItem(NativeAd nativeAd, long loadTime) {
        this.nativeAd = nativeAd;
        this.loadTime = loadTime;
    }

    public AdItem() {
    }

    public final NativeAd getNativeAd() {
        return nativeAd;
    }

    /** The holder the network ad's views are bound through. */
    public final NativeAdHolder getAdHolder() {
        return nativeAdHolder;
    }

    public final MediaViewHolder getMediaView() {
        return mediaViewHolder;
    }

    public final String getHeadline() {
        return nativeAd != null ? nativeAd.getHeadline() : null;
    }

    public final String getBody() {
        return nativeAd != null ? nativeAd.getBody() : null;
    }

    public final String getCallToAction() {
        return nativeAd != null ? nativeAd.getCallToAction() : null;
    }

    /** The network ad's icon drawable, held as the target of a plain IconHolder; null without one. */
    public final IconHolder getIcon() {
        NativeAd.Image icon = nativeAd != null ? nativeAd.getIcon() : null;
        return icon != null && icon.getDrawable() != null ? new IconHolder(icon.getDrawable(), 15) : null;
    }

    /** The network ad's media content; null without one. */
    public final MediaContentHolder getMediaContent() {
        return nativeAd != null && nativeAd.getMediaContent() != null ? new MediaContentHolder(nativeAd.getMediaContent(), 0) : null;
    }

    public final void onAttached() {
        attached = true;
    }

    /** Destroys the network ad once it is no longer shown. */
    @Override
    public final void release() {
        super.release();
        attached = false;
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }

    /** The load time is the time of this call. */
    @Override
    public final void recordTimestamp() {
        loadTime = System.currentTimeMillis();
    }

    /** A native ad does not keep the id of the unit that served it. */
    @Override
    public final String getPlacementId() {
        return null;
    }

    @Override
    public final AdDescription describe() {
        return null;
    }

    /** A native ad is loaded by its AdLoader, so it has no load or load listener of its own. */
    @Override
    public final void loadAd(AdLoadListener listener) {
    }

    @Override
    public final AdLoadListener getListener() {
        return null;
    }

    /** The texts of a referral ad. */
    public static final class AdText {
        public String title;
        public String description;
        public String buttonLabel;
    }
}
