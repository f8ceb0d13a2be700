package map.mobile.number.caller.id.blocker;

import android.location.Location;

/**
 * Receives the device's location fixes a location request delivers; null when none was found.
 */
public interface LocationListener3 {
    void onLocation(Location location);

    /** A fix seeded from the last known locations goes the same way as any other. */
    default void onLocationChanged(Location location) {
        onLocation(location);
    }
}
