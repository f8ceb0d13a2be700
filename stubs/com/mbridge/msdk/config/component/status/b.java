// Stand-in for com.mbridge.msdk.config.component.status.b (Mintegral SDK, not served): only the members the code calls.
package com.mbridge.msdk.config.component.status;

/** Stand-in for Mintegral's status component. */
public class b {
    public static void a(b status) {
    }
}
