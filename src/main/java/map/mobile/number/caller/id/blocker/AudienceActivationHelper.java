package map.mobile.number.caller.id.blocker;

import android.adservices.customaudience.CustomAudience;

import java.time.Instant;

public abstract class AudienceActivationHelper {
    /**
     * Sets the activation time on the platform builder.
     */
    public static CustomAudience.Builder setActivationTime(CustomAudience.Builder builder, Instant activationTime) {
        return builder.setActivationTime(activationTime);
    }
}
