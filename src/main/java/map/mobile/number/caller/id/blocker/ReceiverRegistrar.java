/*
 * Static helpers that register broadcast receivers with the given registration flags.
 */
package map.mobile.number.caller.id.blocker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public abstract class ReceiverRegistrar {
    public static void noOp() {
    }

    public static void registerPlayReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, int i) {
        // Only senders holding the Play billing library broadcast permission can reach this
        // receiver. The null handler makes onReceive run on the main thread.
        context.registerReceiver(broadcastReceiver, intentFilter, "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST", null, i);
    }

    public static void registerDynamicReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, int i) {
        context.registerReceiver(broadcastReceiver, intentFilter, i);
    }
}
