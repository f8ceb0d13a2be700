/*
 * Forwards an interstitial's full-screen events from the Google Mobile Ads callback to the
 * mediation listener, always passing the adapter as the source. Shown becomes onAdOpened and
 * dismissed becomes onAdClosed. The other FullScreenContentCallback events are not overridden
 * here, so they are not forwarded.
 */
package map.mobile.number.caller.id.blocker;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

public final class InterstitialAdCallback extends FullScreenContentCallback {
    public final AbstractAdViewAdapter mAdapter;
    public final MediationInterstitialListener mMediationInterstitialListener;

    public InterstitialAdCallback(AbstractAdViewAdapter abstractAdViewAdapter, MediationInterstitialListener mediationInterstitialListener) {
        mAdapter = abstractAdViewAdapter;
        mMediationInterstitialListener = mediationInterstitialListener;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        mMediationInterstitialListener.onAdClosed(mAdapter);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        mMediationInterstitialListener.onAdOpened(mAdapter);
    }
}
