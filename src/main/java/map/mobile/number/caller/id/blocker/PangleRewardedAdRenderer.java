package map.mobile.number.caller.id.blocker;

import com.google.ads.mediation.pangle.renderer.PangleRewardedAd;

/** The Pangle rewarded ad of one mediation load, which PangleRewardedAdListener fills in. */
public final class PangleRewardedAdRenderer {
    public final PangleRewardedAd pangleAd;

    public PangleRewardedAdRenderer(PangleRewardedAd pangleAd) {
        this.pangleAd = pangleAd;
    }
}
