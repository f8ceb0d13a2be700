// Stand-in for com.mbridge.msdk.config.component.log.LogCpt (Mintegral SDK, not served): only the members the code calls.
package com.mbridge.msdk.config.component.log;

import com.mbridge.msdk.tracker.e;

/** Stand-in for Mintegral's log component: only its event filter. */
public class LogCpt {
    /** The stand-in keeps no events. */
    public static boolean g(e event) {
        return false;
    }
}
