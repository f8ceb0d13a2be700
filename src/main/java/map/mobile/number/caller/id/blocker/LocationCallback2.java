package map.mobile.number.caller.id.blocker;

import android.location.Location;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;

import map.ly.mobile.number.caller.id.blocker.module.locator.LocatorActivity;

/**
 * The number locator's lookups around a number and the device: with a number it is the source of
 * the number's type, without one the source of the signed-in check; as a consumer it applies the
 * looked-up type; LocationHelper reports the device's fix to it.
 */
public final class LocationCallback2 implements Source, Consumer2 {
    public final LocatorActivity activity;
    public final String number;

    public LocationCallback2(LocatorActivity activity) {
        this(activity, null);
    }

    public LocationCallback2(LocatorActivity activity, String number) {
        this.activity = activity;
        this.number = number;
    }

    /** Emits the number's type (for example "Mobile"), or whether a real-time locator account exists. */
    @Override
    public void subscribe(SafeObserver emitter) {
        if (number == null) {
            emitter.onNext(!TextUtils.isEmpty(FlowUtils.getStringPref(activity, "account", "")));
            return;
        }
        String type = PhoneUtils.getNumberType(activity, number, activity.countryIso);
        activity.carrierName = type;
        emitter.onNext(type);
    }

    @Override
    public void accept(Object value) {
        activity.carrierName = (String) value;
    }

    /** The device's fix: marks it on the map and centres the map on it. */
    public void onLocation(Location location) {
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        if (activity.googleMap != null) {
            LocatorActivity.updateMyLocationMarker(activity, latLng);
            activity.moveToLocation(latLng, 10.0f);
        }
    }
}
