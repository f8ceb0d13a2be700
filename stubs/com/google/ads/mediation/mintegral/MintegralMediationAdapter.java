// Stand-in for com.google.ads.mediation.mintegral.MintegralMediationAdapter (Google Mobile Ads mediation adapters, not served): only the members the code calls.
package com.google.ads.mediation.mintegral;

import com.mbridge.msdk.MBridgeSDK;

/** Stand-in for the Mintegral adapter: its log tag and its SDK. */
public class MintegralMediationAdapter {
    public static final String TAG = "MintegralMediationAdapter";
    public static MBridgeSDK c = new MBridgeSDK();
}
