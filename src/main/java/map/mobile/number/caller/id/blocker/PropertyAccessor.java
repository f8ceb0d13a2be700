package map.mobile.number.caller.id.blocker;

/**
 * A property that can be read and changed, either directly through set or through its setter.
 */
public interface PropertyAccessor extends ReadableProperty, MutableProperty {
    void set(Object value);

    PropertySetter getSetter();
}
