// Stand-in for com.google.ads.mediation.admob.AdMobAdapter (Google Mobile Ads mediation adapters, not served): only the members the code calls.
package com.google.ads.mediation.admob;

import com.google.ads.mediation.AbstractAdViewAdapter;

/** Stand-in for the AdMob adapter: the key its network extras are filed under. */
public final class AdMobAdapter extends AbstractAdViewAdapter {
}
