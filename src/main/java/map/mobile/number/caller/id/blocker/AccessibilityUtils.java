package map.mobile.number.caller.id.blocker;

import android.view.accessibility.AccessibilityNodeInfo;

import java.time.Duration;

public abstract class AccessibilityUtils {
    /**
     * Sets the node's minimum gap between content-change events.
     */
    public static void setContentChangeDelay(AccessibilityNodeInfo nodeInfo, Duration value) {
        nodeInfo.setMinDurationBetweenContentChanges(value);
    }
}
