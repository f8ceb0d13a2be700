package map.mobile.number.caller.id.blocker;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;

/**
 * An init result that always reports failure; its message is built from the stored cause.
 */
public final class InitFailureResult implements AudienceNetworkAds.InitResult {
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
        return DynamicLoaderFactory.createErrorMessage(this.cause);
    }
}
