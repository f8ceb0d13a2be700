// Stand-in for com.vungle.ads.internal.model.Placement (Vungle (Liftoff) SDK, not served): only the members the code calls.
package com.vungle.ads.internal.model;

/** Stand-in for a Vungle placement. */
public class Placement {
}
