// Stand-in for com.bytedance.sdk.openadsdk.core.mwh.vt.fkw (Pangle SDK, not served): only the members the code calls.
package com.bytedance.sdk.openadsdk.core.mwh.vt;

/** Stand-in for Pangle's video surface callback. */
public interface fkw {
}
