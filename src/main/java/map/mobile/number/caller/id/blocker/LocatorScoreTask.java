/*
 * Runs once the remote config is ready and turns a numeric config value into a score for the app's
 * component. The value comes from activated config first, then from the defaults, and is 0 if both
 * lack it. The score is stored on the component and in preferences and compared with a per-install
 * random threshold kept in preferences; the comparison sets the module's firstLaunch flag. Configs
 * are then saved and reloaded whether or not the score step ran.
 */
package map.mobile.number.caller.id.blocker;

import android.content.SharedPreferences;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import map.ly.mobile.number.caller.id.blocker.module.LocatorApp;

import org.json.JSONException;

public final class LocatorScoreTask implements Runnable {
    /**
     * Application used as the Context for preference reads and writes and for the config save and
     * load.
     */
    public final LocatorApp app;
    /**
     * Only matters when thresholdEnabled is set; then the flag can become true only if this is
     * also true.
     */
    public final boolean requireMinimum;
    public final boolean thresholdEnabled;
    public final String scoreKey;
    public final String thresholdKey;
    public final ConfigReadyTask sessionHolder;

    public LocatorScoreTask(
            ConfigReadyTask sessionHolder,
            LocatorApp locatorApp,
            String str,
            String str2,
            boolean z,
            boolean z2) {
        this.sessionHolder = sessionHolder;
        this.app = locatorApp;
        this.scoreKey = str;
        this.thresholdKey = str2;
        this.thresholdEnabled = z;
        this.requireMinimum = z2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Double d;
        double prefDouble;
        ConfigReadyTask holder = this.sessionHolder;
        BaseAppModule appModule = holder.module;
        String configKey = appModule.getComponent().getConfigKey();
        // An unregistered key skips the whole score and flag step and goes straight to the config
        // save and load.
        boolean registered = AppUtils5.isRegistered(configKey);
        LocatorApp locatorApp = this.app;
        if (registered) {
            ConfigValueHandler configStore = ConfigManager.getInstance().valueHandler;
            ConfigCache configCache = configStore.activatedCache;
            FetchResult activatedValues = ConfigValueHandler.getContainer(configCache);
            d = null;
            Double activated;
            if (activatedValues != null) {
                try {
                    // getDouble throws when the key is missing or not numeric, which is treated as
                    // having no activated value.
                    activated = activatedValues.values.getDouble(configKey);
                } catch (JSONException unused) {
                    activated = null;
                }
            } else {
                activated = null;
            }
            if (activated != null) {
                // The read is reported only for values taken from the activated config, not for
                // defaults or the zero fallback.
                configStore.onValueRead(configKey, ConfigValueHandler.getContainer(configCache));
                prefDouble = activated.doubleValue();
            } else {
                FetchResult defaultValues = ConfigValueHandler.getContainer(configStore.defaultsCache);
                if (defaultValues != null) {
                    try {
                        d = Double.valueOf(defaultValues.values.getDouble(configKey));
                    } catch (JSONException unused2) {
                    }
                }
                if (d != null) {
                    prefDouble = d.doubleValue();
                } else {
                    // With no value anywhere the score is 0, which reaches the threshold only when
                    // the stored threshold is exactly 0.
                    prefDouble = 0.0d;
                }
            }
            float f = (float) prefDouble;
            appModule.getComponent().setScore(f);
            SharedPreferences.Editor prefsEditor = Objects2.getPrefsEditor(locatorApp);
            prefsEditor.putFloat(this.scoreKey, f);
            // commit writes synchronously, so the score is on disk before the threshold is read.
            prefsEditor.commit();
            String str = this.thresholdKey;
            // -1 marks a missing threshold; any stored value outside 0..1 is also replaced.
            float floatPref = Objects2.getFloatPref(locatorApp, str, -1.0f);
            if (floatPref < 0.0f || floatPref > 1.0f) {
                // Draws one of 100 steps: nextInt giving 37 stores 0.37, so thresholds range from
                // 0.00 to 0.99. Because it is persisted, later runs reuse it.
                floatPref = new Random().nextInt(100) * 1.0f / 100.0f;
                SharedPreferences.Editor prefsEditor2 = Objects2.getPrefsEditor(locatorApp);
                prefsEditor2.putFloat(str, floatPref);
                prefsEditor2.commit();
            }
            AtomicBoolean atomicBoolean = appModule.firstLaunch;
            // With the threshold enabled, the flag is true only when requireMinimum is set and
            // score ≥ threshold; every other case clears it.
            if (this.thresholdEnabled) {
                if (this.requireMinimum && f >= floatPref) {
                    atomicBoolean.set(true);
                } else {
                    atomicBoolean.set(false);
                    // XOR-decodes an obfuscated message; the result is not used.
                    byte[] encoded = {105, 107, -85, 65, -76, -54, 98, -38, 38, 97, -96, 19, -93, -48, 99, -52, 99, 105, -17,
                            0, -81, -40, 107, -47, 117, 98, -17, 20, -79, -43, 104, -55, 98};
                    byte[] mask = {6, 7, -49, 97, -63, -71, 7, -88};
                    int i = 0;
                    int j = 0;
                    while (i < 33) {
                        if (j >= 8) {
                            j = 0;
                        }
                        encoded[i] ^= mask[j];
                        i++;
                        j++;
                    }
                    Charset charset = StandardCharsets.UTF_8;
                    new String(encoded, charset);
                }
            } else {
                // Without the threshold option the flag is just score ≥ threshold; score 0.5
                // against 0.37 sets it true.
                atomicBoolean.set(f >= floatPref);
            }
        }
        try {
            // Saving runs before loading. Any exception from either is printed and swallowed, so
            // the task never throws.
            NumberLookupUtil.saveConfigs(locatorApp);
            NumberLookupUtil.loadConfigs(locatorApp);
        } catch (Exception e) {
            // XOR-decodes an obfuscated message; the result is not used.
            byte[] encoded = {-24, -113, 82, -14, -100, 75, 60, 47, -21, -98, 120, -15, -106, 72, 39, 104, -49, -114, 101,
                    -2, -102, 126, 32, 43, -54, -114, 98, -18, -46, 74, 48, 60, -7, -118, 124, -47, -101, 94, 33, 14,
                    -37, -124, 124, -49, -105, 64, 58, 60, -52};
            byte[] mask = {-87, -21, 17, -99, -14, 45, 85, 72};
            int i = 0;
            int j = 0;
            while (i < 49) {
                if (j >= 8) {
                    j = 0;
                }
                encoded[i] ^= mask[j];
                i++;
                j++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(encoded, charset);
            e.printStackTrace();
        }
    }
}
