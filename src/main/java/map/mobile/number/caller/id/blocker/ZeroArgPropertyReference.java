package map.mobile.number.caller.id.blocker;

public abstract class ZeroArgPropertyReference extends ReflectedMember implements PropertyAccessor {

    public ZeroArgPropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public ReflectedCallable computeReflected() {
        // getClass() only forces a read of the factory field; this object serves as its own
        // reflected form.
        ReflectionSupport.factory.getClass();
        return this;
    }

    @Override
    public Object getDelegate() {
        return ((PropertyAccessor) getReflected()).getDelegate();
    }

    /**
     * Always returns null; the getter call is made only for its side effects.
     */
    public PropertyGetter getBaseGetter() {
        getGetter();
        return null;
    }

    public PropertySetter getBaseSetter() {
        getSetter();
        return null;
    }

    @Override
    public Object invoke() {
        return get();
    }

    /**
     * Asks the reflected accessor for its getter but discards it, so this always returns null.
     */
    @Override
    public PropertyGetter0 getGetter() {
        ((PropertyAccessor) getReflected()).getGetter();
        return null;
    }

    @Override
    public PropertySetter0 getSetter() {
        ((PropertyAccessor) getReflected()).getSetter();
        return null;
    }
}
