// Stand-in for com.google.android.gms.ads.internal.zzt (an obfuscated Google Mobile Ads SDK internal, not served).
package com.google.android.gms.ads.internal;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

/** Stand-in for the SDK's service holder: only its clock. */
public final class zzt {
    public static Clock zzk() {
        return DefaultClock.getInstance();
    }
}
