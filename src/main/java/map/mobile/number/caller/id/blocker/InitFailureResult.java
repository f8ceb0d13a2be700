/*
 * Represents a failed Audience Network initialization: isSuccess is always false, and getMessage
 * joins a fixed dex-loading hint with the stored cause's stack trace.
 */
package map.mobile.number.caller.id.blocker;

import com.facebook.ads.AudienceNetworkAds;

public final class InitFailureResult implements AudienceNetworkAds.InitResult {
    /**
     * Read only when the message is built.
     */
    public final Throwable cause;

    public InitFailureResult(Throwable cause) {
        this.cause = cause;
    }

    @Override // com.facebook.ads.AudienceNetworkAds.InitResult
    public boolean isSuccess() {
        return false;
    }

    @Override // com.facebook.ads.AudienceNetworkAds.InitResult
    public String getMessage() {
        // DynamicLoaderFactory.createErrorMessage is private: the same message, built here.
        return "Can't load Audience Network Dex. Please, check that audience_network.dex is inside of assets folder.\n"
                + android.util.Log.getStackTraceString(this.cause);
    }
}
