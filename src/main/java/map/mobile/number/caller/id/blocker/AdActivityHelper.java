/*
 * Static helpers and shared state for ad activities and launch reporting. postOnDecorView posts a
 * Runnable to an activity's decor view when one exists, and otherwise runs it at once.
 * reportLaunchEvent wraps one named value in a Bundle and sends it under the event name
 * sdk_app_launchtime through AnalyticsHelper. It then sends a HashMap copy of the same bundle
 * through Umeng's MobclickAgent. No code in this class reads or writes the other static fields.
 */
package map.mobile.number.caller.id.blocker;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public abstract class AdActivityHelper {

    /**
     * Fully qualified activity class names from several ad SDKs, kept as strings; the raw
     * ArrayList is public and mutable.
     */
    public static final ArrayList adActivityClasses = new ArrayList<>(Arrays.asList(
            "com.google.android.gms.ads.AdActivity",
            "com.applovin.adview.AppLovinFullscreenActivity",
            "com.bytedance.sdk.openadsdk.activity.TTDelegateActivity",
            "com.bytedance.sdk.openadsdk.activity.TTVideoLandingPageActivity",
            "com.mbridge.msdk.activity.MBCommonActivity",
            "com.mbridge.msdk.reward.player.MBRewardVideoActivity",
            "com.vungle.ads.internal.ui.VungleActivity",
            "com.vungle.warren.ui.VungleActivity",
            "com.inmobi.ads.rendering.InMobiAdActivity",
            "com.facebook.ads.AudienceNetworkActivity",
            "com.yandex.mobile.ads.common.AdActivity",
            "com.ironsource.sdk.controller.ControllerActivity",
            "com.ironsource.sdk.controller.InterstitialActivity",
            "com.chartboost.sdk.view.CBImpressionActivity",
            "com.my.target.ads.MyTargetActivity"));
    public static ActivityLifecycleTracker cachedHelper = null;
    public static int launchCount = 0;
    public static long launchTime = 0L;
    public static WeakReference activityRef = null;
    public static boolean adShowing = false, adLoaded = false;

    public static void postOnDecorView(Activity activity, Runnable runnable) {
        // If the activity, its window or its decor view is missing, the runnable runs
        // synchronously on the calling thread instead of being posted.
        if (activity == null || activity.getWindow() == null || activity.getWindow().getDecorView() == null) {
            runnable.run();
        } else {
            // View.post queues the DispatchTask on the view's message queue, so the work runs
            // later on the view's UI thread and not inside this call.
            activity.getWindow().getDecorView().post(new DispatchTask(1, activity, runnable));
        }
    }

    /**
     * obj must not be null, because every type not matched below falls through to obj.toString().
     */
    public static void reportLaunchEvent(Context context, String str, Object obj) {
        Bundle bundle = new Bundle();
        // Each known wrapper, array or CharSequence type goes to its typed Bundle putter; for
        // example, an Integer 1200 becomes putInt(str, 1200).
        if (obj instanceof Integer) {
            bundle.putInt(str, (Integer) obj);
        } else if (obj instanceof Long) {
            bundle.putLong(str, (Long) obj);
        } else if (obj instanceof Double) {
            bundle.putDouble(str, (Double) obj);
        } else if (obj instanceof Float) {
            bundle.putFloat(str, (Float) obj);
        } else if (obj instanceof Boolean) {
            bundle.putBoolean(str, (Boolean) obj);
        } else if (obj instanceof Byte) {
            bundle.putByte(str, (Byte) obj);
        } else if (obj instanceof Short) {
            bundle.putShort(str, (Short) obj);
        } else if (obj instanceof Character) {
            bundle.putChar(str, (Character) obj);
        } else if (obj instanceof CharSequence) {
            bundle.putCharSequence(str, (CharSequence) obj);
        } else if (obj instanceof int[]) {
            bundle.putIntArray(str, (int[]) obj);
        } else if (obj instanceof long[]) {
            bundle.putLongArray(str, (long[]) obj);
        } else if (obj instanceof double[]) {
            bundle.putDoubleArray(str, (double[]) obj);
        } else if (obj instanceof float[]) {
            bundle.putFloatArray(str, (float[]) obj);
        } else if (obj instanceof boolean[]) {
            bundle.putBooleanArray(str, (boolean[]) obj);
        } else if (obj instanceof String[]) {
            bundle.putStringArray(str, (String[]) obj);
        } else {
            bundle.putString(str, obj.toString());
        }
        AnalyticsHelper.logFirebaseEvent(context, "sdk_app_launchtime", bundle);
        // The bundle holds only the one key, so this copy is a single-entry map for the Umeng
        // event.
        HashMap hashMap = new HashMap();
        for (String str2 : bundle.keySet()) {
            hashMap.put(str2, bundle.get(str2));
        }
        MobclickAgent.onEventObject(context, "sdk_app_launchtime", hashMap);
    }
}
