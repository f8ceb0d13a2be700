// Stand-in for com.bytedance.sdk.openadsdk.core.mwh.yu.lh (Pangle SDK, not served): only the members the code calls.
package com.bytedance.sdk.openadsdk.core.mwh.yu;

/** Stand-in for Pangle's media player proxy. */
public class lh extends map.mobile.number.caller.id.blocker.MediaPlayer2 {
}
