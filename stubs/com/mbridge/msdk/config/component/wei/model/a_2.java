// Stand-in for com.mbridge.msdk.config.component.wei.model.a_2 (Mintegral SDK, not served): only the members the code calls.
package com.mbridge.msdk.config.component.wei.model;

/** Stand-in for a Mintegral web component model. */
public class a_2 {
}
