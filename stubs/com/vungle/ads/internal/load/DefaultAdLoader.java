// Stand-in for com.vungle.ads.internal.load.DefaultAdLoader (Vungle (Liftoff) SDK, not served): only the members the code calls.
package com.vungle.ads.internal.load;

/** Stand-in for Vungle's default ad loader. */
public class DefaultAdLoader extends BaseAdLoader {
}
