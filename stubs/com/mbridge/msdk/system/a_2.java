// Stand-in for com.mbridge.msdk.system.a_2 (Mintegral SDK, not served): only the members the code calls.
package com.mbridge.msdk.system;

/** Stand-in for Mintegral's system component. */
public class a_2 {
    public static void a(a_2 system, boolean flag, long delayMillis) {
    }

    public static void b(a_2 system, boolean flag, long delayMillis) {
    }
}
