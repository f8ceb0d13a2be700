// Stand-in for com.mbridge.msdk.setting.h (Mintegral SDK, not served): only the members the code calls.
package com.mbridge.msdk.setting;

/** Stand-in for Mintegral's settings store: holds no settings here. */
public class h {
    public g d(String appKey) {
        return null;
    }
}
