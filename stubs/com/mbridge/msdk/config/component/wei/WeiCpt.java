// Stand-in for com.mbridge.msdk.config.component.wei.WeiCpt (Mintegral SDK, not served): only the members the code calls.
package com.mbridge.msdk.config.component.wei;

/** Stand-in for Mintegral's web component. */
public class WeiCpt {
    public static void g(WeiCpt component, com.mbridge.msdk.config.component.wei.model.a_2 model) {
    }

    /** Its script result callback. */
    public static void h(String value) {
    }
}
