/*
 * Runs application start-up and updates a launch counter kept in a preferences data store.
 * subscribe lazily builds one shared RxDataStore named "settings", reads the saved locale from it,
 * and then performs the remaining set-up steps in a fixed order. Those steps restore the splash
 * page, configure AppUpdateManager, reload the launcher icon, start analytics, and hook the
 * main-thread handler. It then sets up components and records the first launch time. apply is the
 * transform step for that store: it returns either the same preferences or a modified copy.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.rxjava2.RxPreferenceDataStoreBuilder;
import androidx.datastore.rxjava2.RxDataStore;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.umeng.commonsdk.UMConfigure;

import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import map.ly.mobile.number.caller.id.blocker.module.LocatorApp;

public final class AppInitializer implements Source, Transformer {
    public final LocatorApp app;

    public AppInitializer(LocatorApp app) {
        this.app = app;
    }

    // Increments the stored counter until it reaches 9
    @Override
    public Object apply(Object obj) {
        Preferences preferences = (Preferences) obj;
        Preferences.Key key = this.app.dataStoreKey;
        Integer num = (Integer) preferences.get(key);
        // A missing value starts the counter at 1. For example, a stored 4 becomes 5, while a
        // stored 9 or higher returns the original preferences untouched.
        int intValue = 1;
        if (num != null) {
            if (num.intValue() >= 9) {
                return AsyncResult.of(preferences);
            }
            intValue = 1 + num.intValue();
        }
        // Preferences cannot be edited in place, so the new count goes into a mutable copy.
        MutablePreferences mutablePreferences = preferences.toMutablePreferences();
        mutablePreferences.set(key, Integer.valueOf(intValue));
        return AsyncResult.of(mutablePreferences);
    }

    @Override
    public void subscribe(SafeObserver appOpenObserver) {
        LocatorApp app = this.app;
        app.getClass();
        Locale locale = LocaleUtils.locale;
        Context applicationContext = app.getApplicationContext();
        Objects2.checkExpressionNotNull(applicationContext, "getApplicationContext(...)");
        // The check is repeated inside the lock so that two threads racing here still build only
        // one store; a second "settings" store over the same file would conflict.
        if (DataStoreHolder.instance == null) {
            synchronized (DataStoreHolder.class) {
                if (DataStoreHolder.instance == null) {
                    Context applicationContext2 = applicationContext.getApplicationContext();
                    Objects2.checkExpressionNotNull(applicationContext2, "getApplicationContext(...)");
                    DataStoreHolder.instance = new RxPreferenceDataStoreBuilder(applicationContext2, "settings").build();
                }
            }
        }
        RxDataStore rxDataStore = DataStoreHolder.instance;
        Objects2.checkNotNull(rxDataStore);
        // blockingFirst holds the calling thread until the first snapshot has been read from
        // storage.
        String str = (String) ((Preferences) rxDataStore.data().blockingFirst()).get(LocaleUtils.localeKey);
        if (str != null) {
            Gson create = new GsonBuilder().create();
            try {
                // If the JSON is malformed, the exception is dropped and LocaleUtils.locale keeps
                // its previous value.
                LocaleUtils.locale = create.fromJson(str, Locale.class);
            } catch (JsonSyntaxException ignored) {
            }
        }
        SplashPreferences.restoreSplashPage(app);
        AppUpdateManager appUpdateManager = AppUpdateManager.INSTANCE;
        ConfigBuilder configBuilder = new ConfigBuilder(0);
        byte[] bytes = new byte[]{123, 124, -3, -51, -23, -21, 85, 22, 122, 97, -18, -54, -23};
        byte[] bytes2 = new byte[]{29, 19, -113, -82, -116, -76, 32, 102};
        int i = 0;
        int i2 = 0;
        // XOR-decode the label with a repeating key
        while (i < 13) {
            // The key index wraps at 8, so the 8-byte key repeats across the 13 label bytes; label
            // bytes 8 to 12 reuse key bytes 0 to 4.
            if (i2 >= 8) {
                i2 = 0;
            }
            bytes[i] = (byte) (bytes2[i2] ^ bytes[i]);
            i++;
            i2++;
        }
        Charset charset = StandardCharsets.UTF_8;
        configBuilder.label = new String(bytes, charset);
        configBuilder.format = new AdFormat();
        configBuilder.adManager = new AdManager(app, 5);
        configBuilder.serializers = new SerializersModule(3);
        configBuilder.logger = new AnalyticsLogger(3);
        appUpdateManager.config = new ControllerCenter(configBuilder, 5);
        Bitmap bitmap2 = LocatorApp.icon;
        // The previous icon is recycled before being replaced to free its pixel memory; any code
        // still holding the old bitmap can no longer draw it.
        if (bitmap2 != null) {
            bitmap2.recycle();
        }
        LocatorApp.icon = BitmapFactory.decodeResource(app.getResources(), R.mipmap.ic_launcher);
        UMConfigure.setLogEnabled(false);
        AnalyticsHelper.initAnalytics(app);
        // Install a callback on the ActivityThread main handler
        try {
            Class<?> cls = Class.forName("android.app.ActivityThread");
            Object invoke = cls.getDeclaredMethod("currentActivityThread", new Class[0]).invoke(null, new Object[0]);
            Field declaredField = cls.getDeclaredField("mH");
            declaredField.setAccessible(true);
            Object obj = declaredField.get(invoke);
            Field declaredField2 = Handler.class.getDeclaredField("mCallback");
            declaredField2.setAccessible(true);
            // Any reflection failure is swallowed, so start-up continues without the callback.
            declaredField2.set((Handler) obj, new MessageCallback(1));
        } catch (Exception ignored) {
        }
        app.setupComponents();
        ActivityStopHelper.register(app);
        // A stored 0 means no launch time has been saved yet, so the time is written only the
        // first time. commit writes synchronously.
        if (FlowUtils.getBillingLong(app, "PREF_BILLING_VERSION_FIRST_LAUNCH_TIME") == 0) {
            long currentTimeMillis = System.currentTimeMillis();
            String prefsName = FlowUtils.getBillingPrefsName(app);
            SharedPreferences.Editor edit = app.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
            edit.putLong("PREF_BILLING_VERSION_FIRST_LAUNCH_TIME", currentTimeMillis);
            edit.commit();
        }
    }
}
