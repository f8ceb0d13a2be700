/*
 * Reads an accessibility node's minimum interval between content-change events and returns it as a
 * java.time Duration.
 */
package map.mobile.number.caller.id.blocker;

import android.view.accessibility.AccessibilityNodeInfo;

import java.time.Duration;

public abstract class AccessibilityNodeUtils
{
    /**
     * Returns the node's minimum gap between content-change events.
     */
    public static Duration minContentChangeDuration(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getMinDurationBetweenContentChanges();
    }
}
