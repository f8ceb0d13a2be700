/*
 * Play services location callback. It forwards each result's last location to the primary
 * LocationListener3 of the owning tracker's listener.
 */
package map.mobile.number.caller.id.blocker;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import java.util.Objects;

public final class LocationUpdateCallback extends LocationCallback {

    public final LocationTracker owner;

    public LocationUpdateCallback(LocationTracker owner) {
        this.owner = owner;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        super.onLocationResult(locationResult);
        Objects.toString(locationResult);
        ContextHelper locationUpdate = (ContextHelper) owner.listener;
        // If the owner has no listener, the result is dropped after the superclass call.
        if (locationUpdate != null) {
            // Only the most recent fix in the batch is passed on.
            Location lastLocation = locationResult.getLastLocation();
            Objects.toString(lastLocation);
            ((LocationListener3) locationUpdate.primary).onLocation(lastLocation);
        }
    }
}
