/*
 * Static hooks for three Custom Tabs engagement events: an engagement signal, a vertical scroll
 * direction, and a session end. Each takes the callback, the event value and a Bundle.
 */
package map.mobile.number.caller.id.blocker;

import android.os.Bundle;

import androidx.browser.customtabs.EngagementSignalsCallback;

public abstract class EngagementSignalsNotifier {

    /**
     * Empty body, so the callback is never reached from here.
     */
    public static void onEngagementSignal(EngagementSignalsCallback callback,
                                          int engagementSignal,
                                          Bundle params) {
    }

    public static void onVerticalScrollEvent(EngagementSignalsCallback callback,
                                             boolean isDirectionUp,
                                             Bundle params) {
    }

    public static void onSessionEnded(EngagementSignalsCallback callback,
                                      boolean didUserInteract,
                                      Bundle params) {
    }
}
