package map.mobile.number.caller.id.blocker;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import map.ly.mobile.number.caller.id.blocker.module.realtimelocator.activity.RealtimeLocatorActivity;

/**
 * Moves the locator map to one point, keeping its zoom; nothing happens before the map is ready.
 */
public final class LocatorPositionUpdater {
    public final RealtimeLocatorActivity activity;
    public final LatLng position;

    public LocatorPositionUpdater(RealtimeLocatorActivity activity, LatLng position) {
        this.activity = activity;
        this.position = position;
    }

    public final void invoke() {
        GoogleMap map = activity.googleMap;
        if (map != null) {
            map.moveCamera(CameraUpdateFactory.newLatLng(position));
        }
    }
}
