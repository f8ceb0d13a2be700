package map.mobile.number.caller.id.blocker;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.util.List;
import java.util.Locale;

/** Turns coordinates into a readable address through the platform geocoder. */
public final class GeocoderHolder {
    public Geocoder geocoder;

    /**
     * The address lines of the first match for the point, joined by ", "; "" when the geocoder
     * finds none or fails. Blocks while the geocoder looks the point up.
     */
    @SuppressWarnings("deprecation")
    public String getAddressSync(Context context, double latitude, double longitude) {
        if (geocoder == null) {
            geocoder = new Geocoder(context, Locale.getDefault());
        }
        try {
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses == null || addresses.isEmpty()) {
                return "";
            }
            Address address = addresses.get(0);
            StringBuilder text = new StringBuilder();
            for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                if (i > 0) {
                    text.append(", ");
                }
                text.append(address.getAddressLine(i));
            }
            return text.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
