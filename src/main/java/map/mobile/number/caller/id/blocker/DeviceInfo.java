package map.mobile.number.caller.id.blocker;

import android.os.Build;

/**
 * The device maker the start code compares with the maker whose devices use the other ad session.
 */
public final class DeviceInfo {
    /** The maker compared with; its text is hidden in the build, so it stays empty. */
    public static String expectedManufacturer = "";
    public static String manufacturer = "";

    public static void init(PrefsKeys app) {
        manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
    }
}
