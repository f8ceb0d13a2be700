// Stand-in for com.mbridge.msdk.tracker.e (Mintegral SDK, not served): only the members the code calls.
package com.mbridge.msdk.tracker;

/** Stand-in for a Mintegral tracker event. */
public class e {
}
