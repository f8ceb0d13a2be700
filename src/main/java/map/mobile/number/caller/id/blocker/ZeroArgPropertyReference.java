/*
 * Base for references to a property read with no arguments. invoke reads the value through get.
 * getDelegate, getGetter and getSetter forward to the object from getReflected, cast to
 * PropertyAccessor. computeReflected hands back this object itself.
 */
package map.mobile.number.caller.id.blocker;

public abstract class ZeroArgPropertyReference extends ReflectedMember implements PropertyAccessor {

    public ZeroArgPropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public kotlin.reflect.KCallable computeReflected() {
        // The getClass call only checks that the factory is non-null.
        ReflectionSupport.factory.getClass();
        return this;
    }

    @Override
    public Object getDelegate() {
        return ((PropertyAccessor) getReflected()).getDelegate();
    }

    /**
     * getBaseGetter and getBaseSetter go through getGetter and getSetter, so each triggers
     * getReflected.
     */
    public kotlin.reflect.KProperty.Getter getBaseGetter() {
        getGetter();
        return null;
    }

    public kotlin.reflect.KMutableProperty.Setter getBaseSetter() {
        getSetter();
        return null;
    }

    @Override
    public Object invoke() {
        return get();
    }

    @Override
    public kotlin.reflect.KProperty0.Getter getGetter() {
        ((PropertyAccessor) getReflected()).getGetter();
        return null;
    }

    @Override
    public kotlin.reflect.KMutableProperty0.Setter getSetter() {
        ((PropertyAccessor) getReflected()).getSetter();
        return null;
    }
}
