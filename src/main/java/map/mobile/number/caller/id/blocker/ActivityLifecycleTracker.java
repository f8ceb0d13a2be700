/*
 * Reacts to activity lifecycle callbacks in one of three ways, chosen by mode, and the meaning of
 * state depends on that mode. Mode 0 watches non-ad activities being created, counts launches in
 * AdActivityHelper's static fields and posts a DecorViewTask on the first and second launch. Mode
 * 1 keeps a weak set of activity intents so that each new intent reaches handleNotificationIntent
 * once, and drops an intent when its activity finishes. Mode 2 adjusts startedCount on the
 * LocatorApp held in state as activities start and stop.
 */
package map.mobile.number.caller.id.blocker;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import map.ly.mobile.number.caller.id.blocker.module.LocatorApp;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Fixed behaviour selector: every callback switches on it and ignores the events its mode does
     * not handle.
     */
    public final int mode;
    /**
     * Holds data for the current mode. In mode 0 it is null until the first counted activity and
     * then holds that activity's class name. In mode 1 it is the intent set, and in mode 2 the
     * LocatorApp.
     */
    public Object state;

    public ActivityLifecycleTracker(int mode) {
        this.mode = mode;
        switch (mode){
            case 1:
                // Only mode 1 needs a starting value. A WeakHashMap holds its keys weakly, so
                // intents can still be collected even if onActivityPaused never removes them.
                this.state = Collections.newSetFromMap(new WeakHashMap());
                break;
        }
    }

    /**
     * Counting mode: state must be a LocatorApp because onActivityStarted and onActivityStopped
     * cast it to one.
     */
    public ActivityLifecycleTracker(LocatorApp app) {
        this.mode = 2;
        this.state = app;
    }

    /**
     * Reports a notification open. Nothing happens unless the extras carry an analytics bundle
     * whose google.c.a.e entry is "1". If google.c.a.tc is also "1", the campaign id from
     * google.c.a.c_id is logged as an event with source Firebase and medium notification. The
     * received-notification log at the end runs whenever the first check passes.
     */
    public static void handleNotificationIntent(Intent intent) {
        Bundle bundle = null;
        try {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                bundle = extras.getBundle("gcm.n.analytics_data");
            }
        } catch (RuntimeException unused) {
        }
        // If reading the extras throws, bundle stays null, this test fails and the method returns.
        if (!(bundle != null ? "1".equals(bundle.getString("google.c.a.e")) : false)) {
            return;
        }
        if (bundle != null && "1".equals(bundle.getString("google.c.a.tc"))) {
            FirebaseContainer firebaseContainer = FirebaseContainer.getInstance();
            // The container is initialized before its components map is read.
            firebaseContainer.initialize();
            AnalyticsComponent analyticsComponent = (AnalyticsComponent) firebaseContainer.components.get(AnalyticsComponent.class);
            // Without a registered analytics component, only the logging at the end of the method
            // runs.
            if (analyticsComponent != null) {
                String string = bundle.getString("google.c.a.c_id");
                FirebaseAnalyticsBridge firebaseAnalyticsBridge = (FirebaseAnalyticsBridge) analyticsComponent;
                if (!AnalyticsGate.allowedKeys.contains("") && AnalyticsGate.isAllowed("", "")) {
                    firebaseAnalyticsBridge.firebase.setUserProperty("", "", string);
                }
                Bundle bundle2 = new Bundle();
                bundle2.putString("source", "Firebase");
                bundle2.putString("medium", "notification");
                // campaign is null when the bundle has no google.c.a.c_id entry.
                bundle2.putString("campaign", string);
                firebaseAnalyticsBridge.logEvent("", "", bundle2);
            }
        }
        AppUtils3.logNotificationReceived(bundle, "");
    }

    private final void onPostCreated(Activity activity, Bundle bundle) {
    }

    private final void onPostDestroyed(Activity activity) {
    }

    private final void onPostPaused(Activity activity) {
    }

    private final void onPostResumed(Activity activity) {
    }

    private final void onPostSaveState(Activity activity, Bundle bundle) {
    }

    private final void onPostStarted(Activity activity) {
    }

    private final void onPostStopped(Activity activity) {
    }

    private final void onPreCreated(Activity activity, Bundle bundle) {
    }

    private final void onPreDestroyed(Activity activity) {
    }

    private final void onPrePaused(Activity activity) {
    }

    private final void onPreResumed(Activity activity) {
    }

    private final void onPreRestore(Activity activity) {
    }

    private final void onPreSaveState(Activity activity, Bundle bundle) {
    }

    private final void onPreStarted(Activity activity) {
    }

    private final void onPreStopped(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(final Activity activity, final Bundle bundle) {
        Intent intent;
        switch (this.mode) {
            case 0:
                String name = activity.getClass().getName();
                if (!AdActivityHelper.adActivityClasses.contains(name)) {
                    Reference current = AdActivityHelper.activityRef;
                    if (current == null || current.get() == null || !name.equals((String) this.state)) {
                        Reference previous = AdActivityHelper.activityRef;
                        // The end event fires only on the step from the first to the second
                        // launch, and only if the first activity has not been collected.
                        if (previous != null && previous.get() != null && AdActivityHelper.launchCount == 1) {
                            AnalyticsHelper.trackEvent(activity.getApplicationContext(), "sdk_1page_end");
                        }
                        AdActivityHelper.launchCount++;
                        AdActivityHelper.activityRef = new WeakReference<>(activity);
                        this.state = name;
                        int i = AdActivityHelper.launchCount;
                        if (i == 1) {
                            AdActivityHelper.postOnDecorView(activity, new DecorViewTask(activity, 0));
                        } else if (i == 2 && !AdActivityHelper.adShowing) {
                            // adShowing is set before posting, so the second-launch task is posted
                            // only while it was false.
                            AdActivityHelper.adShowing = true;
                            AdActivityHelper.postOnDecorView(activity, new DecorViewTask(activity, 1));
                        }
                    }
                }
                return;
            case 1:
                Set<Intent> set = (Set) this.state;
                // set.add returns false for an intent already in the set, so a repeated callback
                // with the same intent is ignored.
                if ((intent = activity.getIntent()) != null && set.add(intent)) {
                    // On API 25 and below, the intent is handed to a later main-looper message
                    // through G. On newer versions it is handled right away.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
                        new Handler(Looper.getMainLooper()).post(new com.facebook.G(23, this, intent));
                        return;
                    } else {
                        handleNotificationIntent(intent);
                        return;
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        switch (this.mode) {
            case 0:
                // Configuration changes are skipped so that a recreated activity does not clear
                // the tracking. The reference is cleared only if it still points to this instance,
                // which leaves a newer tracked activity in place.
                if (!AdActivityHelper.adActivityClasses.contains(activity.getClass().getName()) && !activity.isChangingConfigurations()) {
                    Reference reference = AdActivityHelper.activityRef;
                    if (reference != null && reference.get() == activity) {
                        AdActivityHelper.activityRef = null;
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        switch (this.mode) {
            case 1:
                // Only a finishing activity releases its intent. A plain pause keeps the intent,
                // so a later onActivityCreated with the same intent is still ignored.
                if (activity.isFinishing()) {
                    ((Set) this.state).remove(activity.getIntent());
                    break;
                }
                break;
            default:
                break;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        // Mode 2 keeps startedCount as starts minus stops. For example, A started gives 1, B
        // started gives 2 and A stopped gives 1. The count stays above zero while any activity is
        // started.
        switch (this.mode) {
            case 0:
            case 1:
                break;
            default:
                ((LocatorApp) this.state).startedCount++;
                break;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
        switch (this.mode) {
            case 0:
            case 1:
                break;
            default:
                ((LocatorApp) this.state).startedCount--;
                break;
        }
    }
}
