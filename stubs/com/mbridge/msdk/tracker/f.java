// Stand-in for com.mbridge.msdk.tracker.f (Mintegral SDK, not served): only the members the code calls.
package com.mbridge.msdk.tracker;

/** Stand-in for a Mintegral tracker event filter. */
public interface f {
    boolean a(e event);
}
