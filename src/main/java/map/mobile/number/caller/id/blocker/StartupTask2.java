/*
 * Runs one of three startup steps chosen by taskId against the app and its controller. Id 0
 * registers app-open ad callbacks. Id 1 decides the rollout flag and queues a ConfigReadyTask. Any
 * other id restores a saved time and queues a LocatorInitializer. Both queued tasks go through
 * RemoteConfigFetcher.whenConfigReady.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Random;

import map.ly.mobile.number.caller.id.blocker.module.LocatorApp;

public final class StartupTask2 implements Runnable {
    public final int taskId;
    public final AppContext controller;
    public final LocatorApp app;

    public StartupTask2(AppContext controller, LocatorApp app, int taskId) {
        this.taskId = taskId;
        this.controller = controller;
        this.app = app;
    }

    @Override
    public final void run() {
        final LocatorApp app = this.app;
        final AppContext controller = this.controller;
        switch (taskId) {
            case 0: {
                // getClass only forces a null check on controller before it is used.
                controller.getClass();
                AppOpenAdManager.instance.registerCallbacks(app, controller.config().adKey);
                return;
            }
            case 1: {
                String keyPrefix = controller.getComponent().getPackagePrefix() + StringDecoder.decode(new byte[]{}, new byte[]{});

                String versionName;
                try {
                    PackageInfo pInfo = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
                    versionName = pInfo.versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    versionName = "";
                }

                // Adding the version name to the key keeps a separate saved rollout rate for each
                // app version.
                String cachedKey = keyPrefix + versionName;

                StringBuilder cachedKeyBuilder = PriceFormatter.createBuilder(cachedKey);

                String randomKey = cachedKeyBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();

                controller.getComponent().getClass();
                final boolean isNewInstall = BaseAppModule.isNewInstall(app);

                // A rollout rate of 1.0 or more skips the random draw and sets firstLaunch to
                // true.
                if (controller.getComponent().getRolloutRate() < 1.0) {
                    float configRolloutRate = Objects2.getFloatPref(
                            app,
                            cachedKey,
                            controller.getComponent().getRolloutRate()
                    );

                    float randomValue = Objects2.getFloatPref(
                            app,
                            randomKey,
                            -1
                    );

                    // A stored value outside 0 to 1, including the -1 default for a missing entry,
                    // means no draw has been made yet. A new value from 0.00 to 0.99 in steps of
                    // 0.01 is drawn and committed, so later runs reuse it.
                    if (randomValue < 0 || randomValue > 1) {
                        Random random = new Random();
                        randomValue =  random.nextInt(100) * 1f / 100;
                        SharedPreferences.Editor editor = Objects2.getPrefsEditor(app);
                        editor.putFloat(randomKey, randomValue);
                        editor.commit();
                    }

                    // With a rate of 0.3, a stored draw of 0.25 sets firstLaunch to true and a
                    // draw of 0.42 sets it to false.
                    controller.firstLaunch.set(configRolloutRate >= randomValue);

                } else controller.firstLaunch.set(true);

                RemoteConfigFetcher.whenConfigReady(
                        new ConfigReadyTask(controller, app, cachedKey, randomKey, false, isNewInstall)
                );

                return;
            }
            default: {
                String key = controller.getComponent().getStorageKey();
                long time = controller.getComponent().getDefaultTime();
                SharedPreferences prefs = app.getSharedPreferences(Objects2.getPrefsName(app), Context.MODE_PRIVATE);
                // A saved time overrides the component's default only when the key exists, so a
                // fresh install passes the default to saveTime.
                if (prefs.contains(key)) time = prefs.getLong(key, time);
                controller.getComponent().saveTime(time);
                RemoteConfigFetcher.whenConfigReady(
                        new LocatorInitializer(controller, app)
                );
                return;
            }
        }
    }
}
