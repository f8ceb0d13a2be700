// Stand-in for com.mbridge.msdk.config.component.common.metrics.a_2 (Mintegral SDK, not served): only the members the code calls.
package com.mbridge.msdk.config.component.common.metrics;

import com.mbridge.msdk.tracker.e;

/** Stand-in for Mintegral's metrics component: only its event filter. */
public class a_2 {
    /** The stand-in keeps no events. */
    public static boolean b(e event) {
        return false;
    }
}
