package map.mobile.number.caller.id.blocker;

import android.os.Build;

/**
 * Base of the serial kinds (a kind prints as its class's simple name), with the platform version
 * and maker checks beside it.
 */
public abstract class BuildVersion {
    @Override
    public String toString() {
        return getClass().getSimpleName();
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    /** Android 13 (API 33) or later. */
    public static boolean isTiramisu() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    /** Android 8.0 (API 26) or later. */
    public static boolean isAtLeastOreo() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /** A device made or branded by Huawei. */
    public static boolean isHuawei() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER) || "huawei".equalsIgnoreCase(Build.BRAND);
    }
}
