/*
 * Static wrappers for Android APIs added at platform level 33. They register a back callback at
 * default priority, read the system "android" package info, build empty or default-only flag
 * objects, and read a typed Intent extra. Callers must reach them only on devices at that level or
 * above.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class CompatUtils
{
    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback)
    {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
    }

    public static PackageInfo getAndroidPackageInfo(PackageManager packageManager, PackageManager.PackageInfoFlags of) throws PackageManager.NameNotFoundException {
        // Throws NameNotFoundException when no package by that name is installed.
        return packageManager.getPackageInfo("android", of);
    }

    public static PackageManager.PackageInfoFlags packageInfoFlagsNone()
    {
        // A value of 0 requests no extra package data.
        return PackageManager.PackageInfoFlags.of(0L);
    }

    public static PackageManager.ResolveInfoFlags resolveInfoFlagsDefault()
    {
        // MATCH_DEFAULT_ONLY limits matches to components that declare CATEGORY_DEFAULT.
        return PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY);
    }

    public static Object getSubIntent(Intent intent)
    {
        // Returns null when the extra is missing or is not an Intent.
        return intent.getParcelableExtra("sub_intent_key", Intent.class);
    }
}
