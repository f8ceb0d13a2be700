// Stand-in for com.mbridge.msdk.config.manager.a_2 (Mintegral SDK, not served): only the members the code calls.
package com.mbridge.msdk.config.manager;

/** Stand-in for Mintegral's config manager. */
public class a_2 {
    public static void c(String target, String buttonText) {
    }
}
