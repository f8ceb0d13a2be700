/*
 * Sends app events to both Firebase Analytics and Umeng, and at startup sets up Umeng, resets the
 * launch state in AdActivityHelper and registers a new activity lifecycle tracker. initAnalytics
 * must run first because it stores the Application that trackEventFromApp and trackKeyValueEvent
 * need. Until then, those two methods drop events without reporting anything.
 */
package map.mobile.number.caller.id.blocker;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class AnalyticsHelper {
  public static Application application;
  public static FirebaseAnalytics firebase;

  public static void logFirebaseEvent(Context context, String event, Bundle bundle) {
    // Creates the FirebaseAnalytics instance once and caches it, using the application context so
    // that no Activity is held.
    if (firebase == null) {
      firebase = FirebaseAnalytics.getInstance(context.getApplicationContext());
    }
    firebase.logEvent(event, bundle);
  }

  public static void initAnalytics(Application app) {
    MobclickAgent.PageMode pageMode = MobclickAgent.PageMode.AUTO;
    application = app;
    UMConfigure.init(app, "", "Google Play", 1, "");
    AdActivityHelper.launchCount = 0;
    AdActivityHelper.activityRef = null;
    AdActivityHelper.launchTime = System.currentTimeMillis();
    ActivityLifecycleTracker previousTracker = AdActivityHelper.cachedHelper;
    // Unregisters the tracker from an earlier call, so a repeated initAnalytics does not deliver
    // lifecycle callbacks twice.
    if (previousTracker != null) {
      app.unregisterActivityLifecycleCallbacks(previousTracker);
    }
    ActivityLifecycleTracker tracker = new ActivityLifecycleTracker(0);
    tracker.state = null;
    AdActivityHelper.cachedHelper = tracker;
    app.registerActivityLifecycleCallbacks(tracker);
    // The launch event and the background task run only while adLoaded is false. The flag is set
    // first, so later calls skip both.
    if (!AdActivityHelper.adLoaded) {
      AdActivityHelper.adLoaded = true;
      trackEvent(app, "sdk_app_launch");
      ExecutorHolder executorHolder = ExecutorHolder.instance;
      TaskRunner2 task = new TaskRunner2(app, 2);
      // lazily creates the shared executor
      if (executorHolder.executor == null) {
        // Double-checked locking: the second null test under the lock stops two threads from each
        // creating an executor.
        synchronized (executorHolder.lock) {
          if (executorHolder.executor == null) {
            executorHolder.executor = new ThreadPoolExecutor(executorHolder.corePoolSize, executorHolder.maxPoolSize, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), new ThreadFactory2());
          }
        }
      }
      executorHolder.executor.execute(task);
    }
    MobclickAgent.setPageCollectionMode(pageMode);
  }

  public static void trackEvent(Context context, String event) {
    logFirebaseEvent(context, event, new Bundle());
    MobclickAgent.onEvent(context, event);
  }

  public static void trackEventFromApp(String event) {
    Application app = application;
    if (app != null) {
      trackEvent(app, event);
    }
  }

  public static void trackKeyValueEvent(String event, String value) {
    Application app = application;
    if (app != null) {
      Bundle bundle = new Bundle();
      // The value is stored under the event name itself as its Bundle key.
      bundle.putString(event, value);
      logFirebaseEvent(app, event, bundle);
      MobclickAgent.onEvent(app, event, value);
    }
  }
}
