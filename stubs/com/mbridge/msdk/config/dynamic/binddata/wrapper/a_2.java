// Stand-in for com.mbridge.msdk.config.dynamic.binddata.wrapper.a_2 (Mintegral SDK, not served): only the members the code calls.
package com.mbridge.msdk.config.dynamic.binddata.wrapper;

/** Stand-in for Mintegral's data-binding wrapper. */
public class a_2 {
    public static void a(c client, String action, Object payload) {
    }

    /** Its text transform: the text as it is. */
    public static String b(String text) {
        return text;
    }
}
