package map.mobile.number.caller.id.blocker;

import android.util.Property;

/**
 * Passes float keyframes, a property and extra values unchanged to AnimationValues.
 */
public final class FloatPropertyValuesHolder extends AnimationValues {
    public FloatPropertyValuesHolder(float[] fArr, Property property, Object[] objArr) {
        super(fArr, property, objArr);
    }
}
