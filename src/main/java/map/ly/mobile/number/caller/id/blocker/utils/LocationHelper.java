package map.ly.mobile.number.caller.id.blocker.utils;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import map.mobile.number.caller.id.blocker.LocationCallback2;

/** Finds the device's location once for the number locator: the best last fix at once, then one fresh fix from the best enabled provider. */
public final class LocationHelper implements LocationListener {
    public final Context context;
    public final LocationManager locationManager;
    public LocationCallback2 callback;
    /** True from a request until its fresh fix arrives. */
    public boolean locating;

    public LocationHelper(Context context) {
        this.context = context;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** Reports the best known fix, if any, and asks for one fresh fix. Needs a location permission. */
    public void requestLocation(LocationCallback2 callback) {
        this.callback = callback;
        if (locationManager == null
                || ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") != 0
                && ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
            return;
        }
        Location best = null;
        for (String provider : locationManager.getProviders(true)) {
            Location last = locationManager.getLastKnownLocation(provider);
            if (last != null && (best == null || last.getAccuracy() < best.getAccuracy())) {
                best = last;
            }
        }
        if (best != null) {
            callback.onLocation(best);
        }
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        String provider = locationManager.getBestProvider(criteria, true);
        if (provider != null) {
            locating = true;
            locationManager.requestSingleUpdate(provider, this, Looper.getMainLooper());
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        locating = false;
        if (callback != null) {
            callback.onLocation(location);
        }
    }

    @Override
    public void onProviderDisabled(String provider) {
        locating = false;
    }
}
