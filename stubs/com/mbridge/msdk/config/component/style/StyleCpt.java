// Stand-in for com.mbridge.msdk.config.component.style.StyleCpt (Mintegral SDK, not served): only the members the code calls.
package com.mbridge.msdk.config.component.style;

/** Stand-in for Mintegral's style component. */
public class StyleCpt {
    public static void g(StyleCpt component) {
    }
}
