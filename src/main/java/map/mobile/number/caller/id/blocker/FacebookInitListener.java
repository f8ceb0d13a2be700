/*
 * Receives the Audience Network initialization result and stores it in the flags. It then answers
 * each queued callback holder with success, or with the message of an AdError built from the
 * failure, and empties the queue. Both flags start false. onInitialized clears initializing and
 * sets initialized to the result's success.
 */
package map.mobile.number.caller.id.blocker;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdError;

import java.util.ArrayList;

public final class FacebookInitListener implements AudienceNetworkAds.InitListener {

    public static FacebookInitListener instance;

    public boolean initializing;

    public boolean initialized;

    public final ArrayList pendingCallbacks;

    public FacebookInitListener() {
        this.initializing = false;
        this.initialized = false;
        this.pendingCallbacks = new ArrayList();
    }

    @Override
    public final void onInitialized(AudienceNetworkAds.InitResult initResult) {
        this.initializing = false;
        this.initialized = initResult.isSuccess();
        ArrayList pendingCallbacks = this.pendingCallbacks;

        // Each element must be a CallbackHolder2, or a ClassCastException stops the loop before
        // the list is cleared.
        for (Object item : pendingCallbacks) {
            CallbackHolder2 pair = (CallbackHolder2) item;
            if (initResult.isSuccess()) {
                pair.callback.onInitializationSucceeded();
            } else {
                // Code 104 and the mediation domain go into the AdError, but the callback receives
                // only the message text.
                AdError adError2 = new AdError(104, initResult.getMessage(), "com.google.ads.mediation.facebook");
                pair.callback.onInitializationFailed(adError2.getMessage());
            }
        }
        // Clearing after the loop means callbacks queued later wait for another result.
        pendingCallbacks.clear();

    }
}
