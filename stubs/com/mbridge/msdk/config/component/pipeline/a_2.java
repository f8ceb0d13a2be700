// Stand-in for com.mbridge.msdk.config.component.pipeline.a_2 (Mintegral SDK, not served): only the members the code calls.
package com.mbridge.msdk.config.component.pipeline;

/** Stand-in for Mintegral's component pipeline. */
public class a_2 {
    public static void c(a_2 pipeline, com.mbridge.msdk.config.component.base.b component) {
    }
}
