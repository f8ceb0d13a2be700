// Stand-in for com.mbridge.msdk.foundation.tools.v0 (Mintegral SDK, not served): only the members the code calls.
package com.mbridge.msdk.foundation.tools;

import android.content.Context;
import android.content.res.Resources;

/** Stand-in for Mintegral's view tools. */
public final class v0 {
    /** Dp to pixels, with the device's density. */
    public static int a(Context context, float dp) {
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        return (int) (dp * resources.getDisplayMetrics().density + 0.5f);
    }
}
