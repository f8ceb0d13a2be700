/*
 * When run, delivers a failed initialization to an Audience Network init listener, wrapping the
 * stored error in the result passed to onInitialized.
 */
package map.mobile.number.caller.id.blocker;

import com.facebook.ads.AudienceNetworkAds;

public final class InitFailureRunnable implements Runnable {
    public final AudienceNetworkAds.InitListener listener;
    public final Throwable error;

    public InitFailureRunnable(AudienceNetworkAds.InitListener initListener, Throwable th) {
        this.listener = initListener;
        this.error = th;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AudienceNetworkAds.InitResult result = new InitFailureResult(this.error);
        listener.onInitialized(result);
    }
}
