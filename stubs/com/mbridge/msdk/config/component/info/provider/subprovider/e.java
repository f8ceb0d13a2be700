// Stand-in for com.mbridge.msdk.config.component.info.provider.subprovider.e (Mintegral SDK, not served): only the members the code calls.
package com.mbridge.msdk.config.component.info.provider.subprovider;

import android.content.Context;

/** Stand-in for a Mintegral info sub-provider. */
public class e {
    public static void e(e provider, Context context) {
    }
}
