package com.facebook;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import map.ly.mobile.number.caller.id.blocker.module.LocatorApp;

/**
 * The app's Facebook SDK state: its context, its Facebook app id (from the manifest) and its
 * executor. l tells whether the SDK was initialized; this app never initializes it.
 */
public final class A {
    public static final A a = new A();
    public static final AtomicBoolean l = new AtomicBoolean(false);
    private static final Executor executor = Executors.newCachedThreadPool();

    /** The application context. */
    public static Context a() {
        return LocatorApp.instance.getApplicationContext();
    }

    /** The Facebook app id the manifest names, or null when it names none. */
    public static String b() {
        try {
            Context context = a();
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            Object id = metaData == null ? null : metaData.get("com.facebook.sdk.ApplicationId");
            return id == null ? null : id.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The executor the SDK's background work runs on. */
    public static Executor c() {
        return executor;
    }
}
