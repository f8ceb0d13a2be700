// Stand-in for com.google.android.gms.ads.AdActivity (Google Mobile Ads SDK, not served).
package com.google.android.gms.ads;

import android.app.Activity;

/** Stand-in for the SDK's full-screen ad activity; the stand-in shows its ads in a dialog instead. */
public final class AdActivity extends Activity {
}
