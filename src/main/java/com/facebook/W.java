package com.facebook;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The Facebook SDK's user settings, read from the manifest's meta-data (default on, as in the
 * SDK); each is on only once the SDK is initialized.
 */
public final class W {
    /** One manifest switch. */
    public static final class Setting {
        public final String key;
        public Boolean value;

        public Setting(String key) {
            this.key = key;
        }

        /** The switch's value, read once. */
        public final boolean a() {
            if (!A.l.get()) {
                return false;
            }
            if (value == null) {
                value = readFlag(key);
            }
            return value;
        }
    }

    public static final W a = new W();
    /** Auto-logged app events (and the SDK's own reports). */
    public static final Setting g = new Setting("com.facebook.sdk.AutoLogAppEventsEnabled");
    /** Advertiser id collection. */
    public static final Setting h = new Setting("com.facebook.sdk.AdvertiserIDCollectionEnabled");

    /** Reads the settings now rather than on first use. */
    public final void e() {
        g.a();
        h.a();
    }

    public static boolean b() {
        return g.a();
    }

    public static boolean c() {
        return h.a();
    }

    static boolean readFlag(String key) {
        try {
            Context context = A.a();
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            return metaData == null || !metaData.containsKey(key) || metaData.getBoolean(key);
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }
}
