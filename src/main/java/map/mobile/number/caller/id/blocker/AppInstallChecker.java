/*
 * Reports whether a package is installed by asking the PackageManager for its info; a null context
 * or an empty package name gives false without a lookup.
 */
package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/** Tells whether an app is installed on the device. */
public final class AppInstallChecker {
    private AppInstallChecker() {
    }

    public static boolean isInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
