/*
 * Static factories that each return a new, empty builder for one of the android.adservices
 * custom-audience API types, covering ad data, audiences, join and leave requests, and trusted
 * bidding data. Callers fill in the fields and call build themselves.
 */
package map.mobile.number.caller.id.blocker;

import android.adservices.common.AdData;
import android.adservices.customaudience.CustomAudience;
import android.adservices.customaudience.JoinCustomAudienceRequest;
import android.adservices.customaudience.LeaveCustomAudienceRequest;
import android.adservices.customaudience.TrustedBiddingData;

/**
 * Declared abstract and has only static members, so it is used without creating instances.
 */
public abstract class AdBuilders {
    public static AdData.Builder newAdDataBuilder() {
        return new AdData.Builder();
    }

    public static CustomAudience.Builder newCustomAudienceBuilder() {
        return new CustomAudience.Builder();
    }

    public static JoinCustomAudienceRequest.Builder newJoinRequestBuilder() {
        return new JoinCustomAudienceRequest.Builder();
    }

    public static LeaveCustomAudienceRequest.Builder newLeaveRequestBuilder() {
        return new LeaveCustomAudienceRequest.Builder();
    }

    public static TrustedBiddingData.Builder newTrustedBiddingBuilder() {
        return new TrustedBiddingData.Builder();
    }
}
