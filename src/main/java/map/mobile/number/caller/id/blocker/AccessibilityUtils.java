package map.mobile.number.caller.id.blocker;

import android.view.accessibility.AccessibilityNodeInfo;

import j$.time.Duration;
import j$.time.TimeConversions;

public abstract class AccessibilityUtils {
    /**
     * The platform setter takes java.time.Duration, so the desugared j$ Duration is converted
     * first.
     */
    public static void setContentChangeDelay(AccessibilityNodeInfo nodeInfo, Duration value) {
        nodeInfo.setMinDurationBetweenContentChanges(TimeConversions.convert(value));
    }
}
