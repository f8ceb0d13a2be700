// Stand-in for com.mbridge.msdk.config.component.info.provider.subprovider.a_2 (Mintegral SDK, not served): only the members the code calls.
package com.mbridge.msdk.config.component.info.provider.subprovider;

import android.content.Context;

/** Stand-in for a Mintegral info sub-provider. */
public class a_2 {
    public static void a(a_2 provider) {
    }

    public static void b(a_2 provider, Context context) {
    }
}
