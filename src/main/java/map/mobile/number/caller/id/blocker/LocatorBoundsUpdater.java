package map.mobile.number.caller.id.blocker;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLngBounds;

import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.RealtimeLocatorActivity;

/**
 * Fits the locator map to an area (a country's bounds); nothing happens before the map is ready.
 */
public final class LocatorBoundsUpdater {
    public final RealtimeLocatorActivity activity;
    public final LatLngBounds bounds;

    public LocatorBoundsUpdater(RealtimeLocatorActivity activity, LatLngBounds bounds) {
        this.activity = activity;
        this.bounds = bounds;
    }

    public final void invoke() {
        GoogleMap map = activity.googleMap;
        if (map != null) {
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 0));
        }
    }
}
