/*
 * Holds street-view screen state as LiveData: a position with no starting value, a bearing that
 * starts at 0 and a visibility flag that starts true. An isExpanded flag also starts true.
 * toggleVisibility flips the visibility flag. A static block pairs three patterns, each of which
 * captures a number after a fixed marker, with a field name.
 */
package map.ly.mobile.number.caller.id.blocker.module.streetview;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.maps.model.LatLng;

import map.mobile.number.caller.id.blocker.ContactState;
import map.mobile.number.caller.id.blocker.ParamList;
import map.mobile.number.caller.id.blocker.RegexPattern;
import map.mobile.number.caller.id.blocker.Objects2;

public final class StreetViewVM extends ViewModel {
    public static final int DEFAULT_MODE = 0;
    public boolean isExpanded;
    public final MutableLiveData<LatLng> latitudeData;
    public final MutableLiveData<Float> bearingData;
    public final MutableLiveData<Boolean> visibilityData;
    /**
     * Same object as visibilityData, assigned in the constructor, so observers of either one see
     * the same value.
     */
    public final MutableLiveData<Boolean> visibilityLiveData;

    public StreetViewVM() {
        // Starts empty, so observers get no position until one is set.
        MutableLiveData latitudeData = new MutableLiveData<>();
        this.latitudeData = latitudeData;
        MutableLiveData bearingData = new MutableLiveData<>(0f);
        this.bearingData = bearingData;
        MutableLiveData visibilityData = new MutableLiveData<>(true);
        this.visibilityData = visibilityData;
        visibilityLiveData = visibilityData;
        isExpanded = true;
    }

    public final void toggleVisibility() {
        MutableLiveData visibility = this.visibilityData;
        // Reads through the alias and writes through the original. Because both are one object,
        // true becomes false and the next call turns it back. A null value fails the check.
        Object value = this.visibilityLiveData.getValue();
        Objects2.checkNotNull(value);
        visibility.setValue(!(Boolean) value);
    }

    static {
        // Each pattern captures a run of digits, dots and minus signs after its marker and is
        // paired with the name latitude, longitude or bearing.
        RegexPattern patternLat = new RegexPattern("!3d([\\d.\\-]+)");
        ContactState contactStateLat = new ContactState("latitude", patternLat);
        RegexPattern patternLng = new RegexPattern("!2d([\\d.\\-]+)");
        ContactState contactStateLng = new ContactState("longitude", patternLng);
        RegexPattern patternHeading = new RegexPattern("!1f([\\d.\\-]+)");
        ContactState contactStateHeading = new ContactState("bearing", patternHeading);
        ParamList.listOf(contactStateLat, contactStateLng, contactStateHeading);
    }
}
