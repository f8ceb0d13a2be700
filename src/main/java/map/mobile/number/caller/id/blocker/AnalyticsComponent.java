package map.mobile.number.caller.id.blocker;

import android.os.Bundle;

/**
 * The analytics component of a FirebaseContainer: logs events under an origin.
 */
public interface AnalyticsComponent {
    void logEvent(String origin, String name, Bundle params);
}
