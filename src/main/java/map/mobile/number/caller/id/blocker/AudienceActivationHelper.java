package map.mobile.number.caller.id.blocker;

import android.adservices.customaudience.CustomAudience;

import j$.time.Instant;
import j$.time.TimeConversions;

public abstract class AudienceActivationHelper {
    /**
     * Converts the j$ Instant into the java.time.Instant the platform builder expects.
     */
    public static CustomAudience.Builder setActivationTime(CustomAudience.Builder builder, Instant activationTime) {
        return builder.setActivationTime(TimeConversions.convert(activationTime));
    }
}
