// Stand-in for com.mbridge.msdk.config.component.base.b (Mintegral SDK, not served): only the members the code calls.
package com.mbridge.msdk.config.component.base;

/** Stand-in for a Mintegral component base. */
public class b {
}
