package map.mobile.number.caller.id.blocker;

import android.view.ViewGroup;

/** A loaded banner: its ad view, the container it sits in, and how to destroy it. */
public interface BannerAdView extends FeedbackView, LoadedAd {
    ViewGroup getAdView();

    void destroy();

    /** The container the banner is attached to; null while it is detached. */
    default ViewGroup getContainer() {
        ViewGroup view = getAdView();
        return view == null || !(view.getParent() instanceof ViewGroup) ? null : (ViewGroup) view.getParent();
    }
}
