// Stand-in for com.mbridge.msdk.video.dynview.shape.a_2 (Mintegral SDK, not served): only the members the code calls.
package com.mbridge.msdk.video.dynview.shape;

/** Stand-in for a Mintegral image shape. */
public class a_2 {
}
