// Stand-in for com.mbridge.msdk.setting.g (Mintegral SDK, not served): only the members the code calls.
package com.mbridge.msdk.setting;

/** Stand-in for Mintegral's per-app setting. */
public class g {
}
