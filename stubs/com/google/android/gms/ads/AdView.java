// Stand-in for com.google.android.gms.ads.AdView (Google Mobile Ads SDK, not served).
package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the banner ad view; see BaseAdView. */
public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
