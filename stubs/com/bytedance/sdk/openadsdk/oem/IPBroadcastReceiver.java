// Stand-in for com.bytedance.sdk.openadsdk.oem.IPBroadcastReceiver (Pangle SDK, not served): only the members the code calls.
package com.bytedance.sdk.openadsdk.oem;

/** Stand-in for the SDK receiver IPBroadcastReceiver: ignores what it receives. */
public class IPBroadcastReceiver extends android.content.BroadcastReceiver {
    @Override
    public void onReceive(android.content.Context context, android.content.Intent intent) {
    }
}
