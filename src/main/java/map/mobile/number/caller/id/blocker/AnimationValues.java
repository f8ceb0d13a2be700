/*
 * Holds float values, object values and the Property they apply to, fixed at construction; the
 * arrays are kept by reference, not copied, so later changes by the caller show through.
 */
package map.mobile.number.caller.id.blocker;

import android.util.Property;

public abstract class AnimationValues {
    public final float[] floatValues;
    public final Property property;
    public final Object[] objectValues;

    public AnimationValues(float[] floatValues, Property property, Object[] objectValues) {
        this.floatValues = floatValues;
        this.property = property;
        this.objectValues = objectValues;
    }
}
