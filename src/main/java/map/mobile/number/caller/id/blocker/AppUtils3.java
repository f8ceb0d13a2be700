/*
 * Static helpers used across the app. They read and write typed values in a private
 * SharedPreferences file named after the package, hex-encode bytes, and turn Firebase Messaging
 * notification extras into an analytics event. They also store user properties as JSON elements on
 * a ControllerCenter, check an intent for an analytics flag, unwrap failed results and rethrow
 * fatal errors. The preference helpers all open the same file, so a value written by
 * putBooleanPref or putStringPref is what the matching getter later reads.
 */
package map.mobile.number.caller.id.blocker;

import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

public abstract class AppUtils3 {
    public static final Deserializer[] EMPTY_ARRAY = new Deserializer[0];
    public static UiModeManager uiModeManager;

    /**
     * Each byte is masked to 0..255 before conversion, so negative bytes are not sign-extended;
     * values below 16 get a leading zero. For example {-1, 10} gives "ff" then "0a", producing
     * "ff0a". An empty array returns an empty string.
     */
    public static String bytesToHex(byte[] bArr) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < bArr.length; i++) {
            String hexString = Integer.toHexString(bArr[i] & 0xff);
            if (hexString.length() == 1) {
                stringBuffer.append("0");
            }
            stringBuffer.append(hexString);
        }
        return stringBuffer.toString();
    }

    /**
     * The default is returned both when the key is absent and, through getBoolean, when it is
     * present. A value stored under the key with another type makes getBoolean throw
     * ClassCastException.
     */
    public static boolean getBooleanPref(Context context, String str, boolean z) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return sharedPreferences.contains(str) ? sharedPreferences.getBoolean(str, z) : z;
    }

    public static SharedPreferences.Editor editPrefs(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit();
    }

    /**
     * The stored float under "boost_degree" is returned when present, otherwise 72.0f.
     */
    public static float getBoostDegree(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        if (sharedPreferences.contains("boost_degree")) {
            return sharedPreferences.getFloat("boost_degree", 72.0f);
        }
        return 72.0f;
    }

    public static int getIntPref(Context context, String str, int i) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return sharedPreferences.contains(str) ? sharedPreferences.getInt(str, i) : i;
    }

    public static String getStringPref(Context context, String str, String str2) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return sharedPreferences.contains(str) ? sharedPreferences.getString(str, str2) : str2;
    }

    /**
     * Returns without logging when FirebaseContainer.getInstance throws IllegalStateException.
     * Otherwise it copies selected notification extras into a new Bundle under analytics keys and
     * logs it as an "fcm" event named by str. A null bundle is treated as empty.
     */
    public static void logNotificationReceived(Bundle bundle, String str) {
        try {
            FirebaseContainer.getInstance();
        } catch (IllegalStateException unused) {
            return;
        }
        Bundle bundle2 = bundle == null ? new Bundle() : bundle;
        Bundle bundle3 = new Bundle();
        // Campaign id and name are copied whenever present, even if empty. The label and channel
        // below are copied only when non-empty.
        String string = bundle2.getString("google.c.a.c_id");
        if (string != null) {
            bundle3.putString("_nmid", string);
        }
        String string2 = bundle2.getString("google.c.a.c_l");
        if (string2 != null) {
            bundle3.putString("_nmn", string2);
        }
        String string3 = bundle2.getString("google.c.a.m_l");
        if (!TextUtils.isEmpty(string3)) {
            bundle3.putString("label", string3);
        }
        String string4 = bundle2.getString("google.c.a.m_c");
        if (!TextUtils.isEmpty(string4)) {
            bundle3.putString("message_channel", string4);
        }
        // The sender is copied only when it starts with "/topics/", so direct sends leave "_nt"
        // unset.
        String string5 = bundle2.getString("from");
        if (string5 != null && string5.startsWith("/topics/")) {
            bundle3.putString("_nt", string5);
        }
        String string6 = bundle2.getString("google.c.a.ts");
        if (string6 != null) {
            // A timestamp that is not a valid int is dropped silently and the event is still
            // logged. The same holds for "udt" below.
            try {
                bundle3.putInt("_nmt", Integer.parseInt(string6));
            } catch (NumberFormatException unused2) {
            }
        }
        String string7 = bundle2.containsKey("google.c.a.udt") ? bundle2.getString("google.c.a.udt") : null;
        if (string7 != null) {
            try {
                bundle3.putInt("_ndt", Integer.parseInt(string7));
            } catch (NumberFormatException unused3) {
            }
        }
        // The delivery type is "display" when isSilentNotification returns true and "data"
        // otherwise. It is attached only for the "_nr" and "_nf" events.
        String str2 = ControllerCenter.isSilentNotification(bundle2) ? "display" : "data";
        if ("_nr".equals(str) || "_nf".equals(str)) {
            bundle3.putString("_nmc", str2);
        }
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            bundle3.toString();
        }
        FirebaseContainer container = FirebaseContainer.getInstance();
        container.ensureNotDeleted();
        AnalyticsComponent analyticsComponent = (AnalyticsComponent) container.components.get(AnalyticsComponent.class);
        // No event is logged when the container has no AnalyticsComponent registered.
        if (analyticsComponent != null) {
            ((FirebaseAnalyticsBridge) analyticsComponent).logEvent("fcm", str, bundle3);
        }
    }

    public static void putBooleanPref(Context context, String str, boolean z) {
        SharedPreferences.Editor edit = editPrefs(context);
        edit.putBoolean(str, z);
        // commit writes synchronously and its boolean result is ignored, so a failed write goes
        // unnoticed.
        edit.commit();
    }

    public static void putStringPref(Context context, String str, String str2) {
        SharedPreferences.Editor edit = editPrefs(context);
        edit.putString(str, str2);
        edit.commit();
    }

    public static final void setBooleanUserProperty(ControllerCenter controllerCenter, String str, Boolean bool) {
        // A null Boolean is stored as JsonNull.INSTANCE, not as null.
        controllerCenter.putLinkedEntry(str, bool == null ? JsonNull.INSTANCE : new JsonLiteralElement(bool, false));
    }

    public static final void setStringUserProperty(ControllerCenter controllerCenter, String str, String str2) {
        // The key is null-checked first, so a null key throws before anything is stored. A null
        // value is handed to AppHelper.wrapString.
        Objects2.checkParameterNotNull(str, "key");
        controllerCenter.putLinkedEntry(str, AppHelper.wrapString(str2));
    }

    public static boolean hasAnalyticsFlag(Intent intent) {
        // A null intent and the direct-boot receive action both return false. Otherwise the result
        // is true only when the extra "google.c.a.e" is exactly the string "1".
        if (intent == null || "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT".equals(intent.getAction())) {
            return false;
        }
        BaseBundle extras = intent.getExtras();
        return extras != null && "1".equals(extras.getString("google.c.a.e"));
    }

    public static final Object unwrapValue(Object obj) {
        // An ExceptionHolder is converted to a failure value built from its cause; any other
        // object, null included, is returned as is.
        return obj instanceof ExceptionHolder ? ResultKt.createFailure(((ExceptionHolder) obj).cause) : obj;
    }

    /**
     * Only VirtualMachineError, ThreadDeath and LinkageError are rethrown. Every other throwable
     * returns normally and is left to the caller to handle.
     */
    public static void rethrowIfFatal(Throwable th) {
        if (th instanceof VirtualMachineError) {
            throw ((VirtualMachineError) th);
        } else if (th instanceof ThreadDeath) {
            throw ((ThreadDeath) th);
        } else if (th instanceof LinkageError) {
            throw ((LinkageError) th);
        }
    }
}
