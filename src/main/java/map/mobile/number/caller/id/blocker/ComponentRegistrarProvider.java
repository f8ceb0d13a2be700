/*
 * Hands out a ComponentRegistrar through the Firebase Provider interface. get() works from one
 * source object in one of three ways: it reflectively instantiates a named class, returns a ready
 * registrar, or wraps a container in a new holder. Reflection failures other than a missing class
 * become InvalidRegistrarException.
 */
package map.mobile.number.caller.id.blocker;

import com.google.firebase.components.ComponentRegistrar;

import java.lang.reflect.InvocationTargetException;

/**
 * Supplies a ComponentRegistrar on demand. Kind 0 instantiates one by class name, kind 1 returns
 * the given registrar, and any other kind wraps a FirebaseContainer in FirebaseContainerHolder.
 */
public final class ComponentRegistrarProvider implements com.google.firebase.inject.Provider
{
    public final int kind;

    /**
     * This is a class name under kind 0, a ComponentRegistrar under kind 1, and a
     * FirebaseContainer under any other kind.
     */
    public final Object source;

    @Override
    public final Object get()
    {
        switch (kind)
        {
            case 0:
            {
                String className = (String)source;
                ComponentRegistrar componentRegistrar = null;
                try {
                    Class<ComponentRegistrar> cls = ComponentRegistrar.class;
                    Class<?> cls2 = Class.forName(className);
                    // A class that does not implement ComponentRegistrar is rejected before any
                    // constructor runs.
                    if (!cls.isAssignableFrom(cls2)) {
                        throw new com.google.firebase.components.InvalidRegistrarException("Class " + className + " is not an instance of com.google.firebase.components.ComponentRegistrar");
                    }
                    // This needs a no-argument constructor that is accessible. A private one
                    // raises IllegalAccessException, because accessibility is never overridden.
                    componentRegistrar = (ComponentRegistrar) cls2.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                    return componentRegistrar;

                } catch (ClassNotFoundException unused) {
                    // A class that cannot be found gives null instead of an exception, so get()
                    // can return null for kind 0.
                    return componentRegistrar;
                } catch (IllegalAccessException e) {
                    throw new com.google.firebase.components.InvalidRegistrarException(PriceFormatter.concat("Could not instantiate ", className, "."), e);
                } catch (InstantiationException e2) {
                    throw new com.google.firebase.components.InvalidRegistrarException(PriceFormatter.concat("Could not instantiate ", className, "."), e2);
                } catch (NoSuchMethodException e3) {
                    throw new com.google.firebase.components.InvalidRegistrarException(TextHelper.concatStrings("Could not instantiate ", className), e3);
                } catch (InvocationTargetException e4) {
                    throw new com.google.firebase.components.InvalidRegistrarException(TextHelper.concatStrings("Could not instantiate ", className), e4);
                }
            }
            case 1:
            {
                return (ComponentRegistrar) source;
            }
            default:
            {
                // Each call builds a new holder around the same container.
                return new FirebaseContainerHolder((FirebaseContainer) source);
            }
        }
    }

    public ComponentRegistrarProvider(Object source, int kind)
    {
        this.kind = kind;
        this.source = source;
    }
}
