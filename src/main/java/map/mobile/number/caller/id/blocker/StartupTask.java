/*
 * Runs one of two startup jobs, picked by kind. Kind 0 resets the shared ConfigState, registers
 * its timeout listener and dismiss callback on the app's lists, and starts loading the configured
 * ad unit. Any other kind sets the settings' firstLaunch flag by comparing a stored probability
 * with a stored random draw. The draw is kept in preferences under a key that includes the app's
 * version name.
 */
package map.mobile.number.caller.id.blocker;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import map.ly.mobile.number.caller.id.blocker.module.LocatorApp;

public final class StartupTask implements Runnable {

  public final int kind;
  public final AdSettings holder;
  public final LocatorApp app;

  public StartupTask(AdSettings mapper, LocatorApp app, int kind) {
    this.kind = kind;
    this.holder = mapper;
    this.app = app;
  }

  @Override
  public final void run() {
    LocatorApp app = this.app;
    AdSettings settings = this.holder;

    switch (kind) {
      case 0:
        settings.getClass();
        ConfigState state = ConfigState.INSTANCE;
        AdUnit adUnitConfig = settings.config().adKey;
        state.getClass();
        state.displayMode = 1;
        state.lastShownTime = 0L;
        ArrayList array = app.listeners;
        ActivityLifecycleListener timeoutTask = state.timeoutTask;
        // Each object is removed before it is added again, so repeated runs do not pile up
        // duplicate entries.
        array.remove(timeoutTask);
        ArrayList array2 = app.adSlots;
        AdDismissCallback dismissCallback = state.dismissCallback;
        array2.remove(dismissCallback);
        array.add(timeoutTask);
        array2.add(dismissCallback);
        state.load(app.getApplicationContext(), adUnitConfig, false, null);
        AdSettings instance = AdSettings.instance;
        // A resume handler is made only when mode is not -1 and none exists yet, so an existing
        // handler is kept.
        if (instance.config().mode != -1 && instance.config().resumeHandler == null) {
          instance.config().resumeHandler = new OwnerHolder(state);
        }
        break;

      default:
        StringBuilder prefsKeyBuilder = new StringBuilder().append(settings.getComponent().getPackagePrefix()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String versionName = "";
        try {
          versionName = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
          e.printStackTrace();
        }
        String prefsKey = prefsKeyBuilder.append(versionName).toString();
        String lastIntChoiceKey = PriceFormatter.toBuilder(prefsKey).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
        settings.getComponent().getClass();
        BaseAppModule.isNewInstall(app);
        double configNavigationProbability = settings.getComponent().getRolloutRate();
        AtomicBoolean atomicState = settings.firstLaunch;
        boolean isProbabilityHigherOrEqualBase;
        if (configNavigationProbability < 1.0d) {
          // A random value is drawn once, stored, and compared with the configured probability
          float probability = Objects2.getFloatPref(app, prefsKey, settings.getComponent().getRolloutRate());
          // The stored probability defaults to the current rollout rate when nothing has been
          // saved under prefsKey.
          float lastIntChoice = Objects2.getFloatPref(app, lastIntChoiceKey, -1.0f);
          // The default of -1 falls outside 0 to 1, so a first run always draws a new value.
          if (lastIntChoice < 0.0f || lastIntChoice > 1.0f) {
            // The draw is one of 0.00, 0.01 up to 0.99. With a probability of 0.3, a draw of 0.25
            // sets the flag and a draw of 0.42 clears it.
            lastIntChoice = ((float) new Random().nextInt(100)) * 1.0f / 100.0f;
            SharedPreferences.Editor editor = Objects2.getPrefsEditor(app);
            editor.putFloat(lastIntChoiceKey, lastIntChoice);
            editor.commit();
          }
          isProbabilityHigherOrEqualBase = probability >= lastIntChoice;
        } else {
          // A rate of 1.0 or more sets the flag without touching preferences.
          isProbabilityHigherOrEqualBase = true;
        }
        atomicState.set(isProbabilityHigherOrEqualBase);
        break;
    }
  }
}
