package map.mobile.number.caller.id.blocker;

import android.view.accessibility.AccessibilityNodeInfo;

import j$.time.Duration;
import j$.time.TimeConversions;

public abstract class AccessibilityNodeUtils
{
    /**
     * Returns the node's minimum gap between content-change events as a j$.time Duration rather
     * than a platform one.
     */
    public static Duration minContentChangeDuration(AccessibilityNodeInfo accessibilityNodeInfo) {
        return TimeConversions.convert(accessibilityNodeInfo.getMinDurationBetweenContentChanges());
    }
}
