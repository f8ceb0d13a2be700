// Stand-in for com.mbridge.msdk.MBridgeSDK (Mintegral SDK, not served): only the members the code calls.
package com.mbridge.msdk;

import android.content.Context;

import java.util.Map;

/** Stand-in for the Mintegral SDK: Mintegral is not on this device, so it keeps only its settings. */
public class MBridgeSDK {
    private Map settings;

    public void init(Map settings, Context context, Object initListener) {
        this.settings = settings;
    }
}
