// Stand-in for com.mbridge.msdk.video.bt.component.a_2 (Mintegral SDK, not served): only the members the code calls.
package com.mbridge.msdk.video.bt.component;

/** Stand-in for a Mintegral video component. */
public class a_2 {
    public void a(Object key, String message) {
    }
}
