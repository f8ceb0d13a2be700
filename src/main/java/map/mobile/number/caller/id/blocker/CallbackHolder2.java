/*
 * Holds one Mobile Ads InitializationCompleteCallback in a final field that is set once by the
 * constructor.
 */
package map.mobile.number.caller.id.blocker;

import com.google.android.gms.ads.mediation.InitializationCompleteCallback;

public final class CallbackHolder2 {
    public final InitializationCompleteCallback callback;

    public CallbackHolder2(InitializationCompleteCallback callback) {
        this.callback = callback;
    }
}
