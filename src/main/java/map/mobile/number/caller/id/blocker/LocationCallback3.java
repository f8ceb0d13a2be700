/*
 * LocationListener that forwards each location change, including null, to the primary
 * LocationListener3 reached through the owner's ActivityHelper and its ContextHelper. Updates are
 * dropped while the owner's helper is null, and provider and status callbacks do nothing.
 */
package map.mobile.number.caller.id.blocker;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import java.util.Objects;

public final class LocationCallback3 implements LocationListener {
    public final LocationHolder owner;

    public LocationCallback3(LocationHolder locationHolder) {
        this.owner = locationHolder;
    }

    @Override // android.location.LocationListener
    public final void onLocationChanged(Location location) {
        Objects.toString(location);
        LocationHolder locationHolder = this.owner;
        ActivityHelper helper = (ActivityHelper) locationHolder.helper;
        // No helper means the update is discarded, not queued.
        if (helper != null) {
            // Both branches reach the same listener; a null location is passed on as null.
            if (location != null) {
                location.getSpeed();
                ((LocationListener3) ((ContextHelper) ((ActivityHelper) locationHolder.helper).contextHelper).primary).onLocationChanged(location);
            } else {
                ((LocationListener3) ((ContextHelper) helper.contextHelper).primary).onLocationChanged(null);
            }
        }
    }

    @Override // android.location.LocationListener
    public final void onProviderDisabled(String provider) {
    }

    @Override // android.location.LocationListener
    public final void onProviderEnabled(String provider) {
    }

    @Override // android.location.LocationListener
    public final void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
