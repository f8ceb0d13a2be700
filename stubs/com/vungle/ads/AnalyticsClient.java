// Stand-in for com.vungle.ads.AnalyticsClient (Vungle (Liftoff) SDK, not served): only the members the code calls.
package com.vungle.ads;

import com.vungle.ads.internal.executor.VungleThreadPoolExecutor;
import com.vungle.ads.internal.protos.Sdk;
import com.vungle.ads.internal.util.LogEntry;

/** Stand-in for Vungle's analytics client: the stand-in sends no analytics, it logs errors. */
public final class AnalyticsClient {
    private AnalyticsClient() {
    }

    /** Its periodic flush: nothing is queued here. */
    public static void a(VungleThreadPoolExecutor executor) {
    }

    /** Its error report: logged on this device. */
    public static void d(Sdk.SDKError.Reason reason, String message, LogEntry entry) {
        android.util.Log.w("Vungle", reason + ": " + message);
    }
}
