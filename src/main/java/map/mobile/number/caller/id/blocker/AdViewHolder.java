package map.mobile.number.caller.id.blocker;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

/** A loaded AdMob banner held for a placement, and whether it is on screen. */
public final class AdViewHolder implements BannerAdView {
    /** The banner; the manager puts a new one in when it rebuilds the view. */
    public AdView view;
    public boolean shown;
    public long shownAt;

    public AdViewHolder(AdView view) {
        this.view = view;
    }

    public final void markShown() {
        shown = true;
        shownAt = System.currentTimeMillis();
    }

    /** The banner left its container (paused or replaced). */
    public final void release() {
        shown = false;
    }

    @Override
    public final ViewGroup getAdView() {
        return view;
    }

    @Override
    public final void destroy() {
        release();
        if (view != null) {
            view.destroy();
        }
    }
}
