// Stand-in for com.mbridge.msdk.config.dynamic.binddata.wrapper.c (Mintegral SDK, not served): only the members the code calls.
package com.mbridge.msdk.config.dynamic.binddata.wrapper;

/** Stand-in for a Mintegral data-binding client. */
public class c {
}
