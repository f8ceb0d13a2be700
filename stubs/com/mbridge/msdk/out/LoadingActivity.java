// Stand-in for com.mbridge.msdk.out.LoadingActivity (Mintegral SDK, not served): only the members the code calls.
package com.mbridge.msdk.out;

/** Stand-in for Mintegral's loading activity. */
public class LoadingActivity extends android.app.Activity {
}
