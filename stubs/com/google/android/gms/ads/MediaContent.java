// Stand-in for com.google.android.gms.ads.MediaContent (Google Mobile Ads SDK, not served).
package com.google.android.gms.ads;

/** Stand-in for a native ad's media: the local ad has a plain image-less media of 16:9. */
public interface MediaContent {
    float getAspectRatio();
}
