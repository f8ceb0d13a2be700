package map.mobile.number.caller.id.blocker;

import android.util.Property;

/**
 * Abstract implementation of Property where intermediate methods can use a given type.
 */
public abstract class TypedProperty extends Property {

    public final int valueType;

    /**
     * Constructs a Property object with a given String name.
     *
     * @param name  The name of the property.
     * @param valueType The type of the value that will be set on this property: 1 for int, otherwise float.
     */
    public TypedProperty(String name, int valueType) {
        super(valueType == 1 ? Integer.class : Float.class, name);
        this.valueType = valueType;
    }

    @Override
    public final void set(Object object, Object value) {
        switch (valueType) {
            case 0:
                setFloatValue(object, (Float) value);
                break;
            default:
                setIntValue((Integer) value, object);
                break;
        }
    }

    /**
     * Abstract version that can be used by implementors when
     * the type is float.
     */
    public abstract void setFloatValue(Object object, float value);

    /**
     * Abstract version that can be used by implementors when
     * the type is int.
     */
    public abstract void setIntValue(int value, Object object);

}
