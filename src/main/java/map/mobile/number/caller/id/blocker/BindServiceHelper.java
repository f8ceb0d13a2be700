/*
 * Thin static wrappers over two platform calls: one builds touch-delegate info from a map of
 * regions to target nodes, the other binds a service with its connection callbacks delivered on
 * the given executor.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.Map;
import java.util.concurrent.ExecutorService;

public abstract class BindServiceHelper {
    public static AccessibilityNodeInfo.TouchDelegateInfo createTouchDelegateInfo(Map targetMap) {
        return new AccessibilityNodeInfo.TouchDelegateInfo(targetMap);
    }

    public static boolean bindService(Context mContext, Intent intent, ExecutorService executor, ServiceConnection mConnection) {
        // BIND_AUTO_CREATE starts the service if it is not running. The executor overload needs
        // API level 29.
        return mContext.bindService(intent, Context.BIND_AUTO_CREATE, executor, mConnection);
    }
}
