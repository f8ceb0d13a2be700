/*
 * A mutable Kotlin property view that adds a direct set call and exposes its setter.
 */
package map.mobile.number.caller.id.blocker;

public interface PropertyAccessor extends kotlin.reflect.KMutableProperty0 {
    void set(Object value);

    kotlin.reflect.KMutableProperty0.Setter getSetter();
}
