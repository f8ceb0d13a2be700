// Stand-in for com.vungle.ads.internal.load.BaseAdLoader (Vungle (Liftoff) SDK, not served): only the members the code calls.
package com.vungle.ads.internal.load;

/** Stand-in for Vungle's ad loader base. */
public class BaseAdLoader {
}
