/*
 * Passes a Unity Ads token to a Google Mobile Ads SignalCallbacks as a success, turning a null
 * token into an empty string.
 */
package map.mobile.number.caller.id.blocker;

import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;
import com.unity3d.ads.IUnityAdsTokenListener;

public final class SignalCallbackAdapter implements IUnityAdsTokenListener {
    public final SignalCallbacks callbacks;
    public final int kind;

    public SignalCallbackAdapter(SignalCallbacks signalCallbacks, int kind) {
        this.kind = kind;
        this.callbacks = signalCallbacks;
    }

    @Override // com.unity3d.ads.IUnityAdsTokenListener
    public final void onUnityAdsTokenReady(String token) {
        // Both kind branches behave the same way: onSuccess is called with the token, and never
        // with null.
        switch (this.kind) {
            case 0:
                if (token == null) {
                    token = "";
                }
                this.callbacks.onSuccess(token);
                return;
            default:
                if (token == null) {
                    token = "";
                }
                this.callbacks.onSuccess(token);
                return;
        }
    }
}
