package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.os.BatteryManager;

/** Device state the friend locator shares. */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    /** The battery charge in percent. */
    public static int getBatteryLevel(Context context) {
        BatteryManager manager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        return manager == null ? 0 : manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }
}
