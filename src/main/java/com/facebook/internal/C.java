package com.facebook.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

import com.facebook.A;

import java.util.ArrayList;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The Facebook SDK's small utilities the app's event code calls.
 */
public final class C {
    /** Runs the task off the UI thread, on the SDK's executor. */
    public static void D(Runnable task) {
        A.c().execute(task);
    }

    /** The strings of a JSON array as a set. */
    public static HashSet e(JSONArray array) {
        HashSet set = new HashSet();
        for (int i = 0; i < array.length(); i++) {
            try {
                set.add(array.getString(i));
            } catch (JSONException ignored) {
            }
        }
        return set;
    }

    /** The strings of a JSON array as a list. */
    public static ArrayList f(JSONArray array) {
        ArrayList list = new ArrayList();
        for (int i = 0; i < array.length(); i++) {
            try {
                list.add(array.getString(i));
            } catch (JSONException ignored) {
            }
        }
        return list;
    }

    /** The application's label. */
    public static String m(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        int labelRes = info.labelRes;
        return labelRes == 0 ? info.nonLocalizedLabel.toString() : context.getString(labelRes);
    }

    /** Whether the data processing options the app stored restrict processing (LDU). */
    public static boolean w() {
        SharedPreferences preferences = A.a().getSharedPreferences("com.facebook.sdk.DataProcessingOptions", Context.MODE_PRIVATE);
        String options = preferences.getString("data_processing_options", null);
        return options != null && options.contains("LDU");
    }
}
