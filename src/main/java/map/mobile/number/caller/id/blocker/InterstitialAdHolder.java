package map.mobile.number.caller.id.blocker;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/** Holds a loaded AdMob interstitial ad; null until one is loaded. */
public final class InterstitialAdHolder implements FeedbackView {
    public InterstitialAd interstitialAd;
}
