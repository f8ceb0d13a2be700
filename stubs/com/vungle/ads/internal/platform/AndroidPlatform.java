// Stand-in for com.vungle.ads.internal.platform.AndroidPlatform (Vungle (Liftoff) SDK, not served): only the members the code calls.
package com.vungle.ads.internal.platform;

import com.google.android.gms.appset.AppSetIdInfo;

/** Stand-in for Vungle's platform info: keeps the app set id it is given. */
public class AndroidPlatform {
    private String appSetId;

    public static void a(AndroidPlatform platform, AppSetIdInfo info) {
        if (info != null) platform.appSetId = info.getId();
    }

    public String getAppSetId() {
        return appSetId;
    }
}
