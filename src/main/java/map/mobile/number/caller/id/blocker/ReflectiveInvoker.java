package map.mobile.number.caller.id.blocker;

import java.lang.reflect.Method;

/**
 * A billing-client call made by reflection: the callback interface to proxy, the class, method and
 * receiver to call, and the builder methods that make the call's argument (factoryMethod on
 * factoryOwner makes a builder of implClass, createMethod fills it, resultMethod builds it).
 */
public final class ReflectiveInvoker {
    public final Class proxyInterface;
    public final Class targetClass;
    public final Method method;
    public final Object receiver;
    public final Class implClass;
    public final Class factoryOwner;
    public final Method factoryMethod;
    public final Method createMethod;
    public final Method resultMethod;
    public final Method callbackMethod;

    public ReflectiveInvoker(Class proxyInterface, Class targetClass, Method method, Object receiver, Class implClass,
                             Class factoryOwner, Method factoryMethod, Method createMethod, Method resultMethod, Method callbackMethod) {
        this.proxyInterface = proxyInterface;
        this.targetClass = targetClass;
        this.method = method;
        this.receiver = receiver;
        this.implClass = implClass;
        this.factoryOwner = factoryOwner;
        this.factoryMethod = factoryMethod;
        this.createMethod = createMethod;
        this.resultMethod = resultMethod;
        this.callbackMethod = callbackMethod;
    }

    public Object getTarget() {
        return this.receiver;
    }

    /** Builds the call's argument from the request and its items; null when the builder is not there. */
    public Object createArgs(Object request, Object items) {
        Object builder = CoordinateConverter.invoke(this.factoryOwner, this.factoryMethod, null);
        if (builder == null) {
            return null;
        }
        Object filled = CoordinateConverter.invoke(this.implClass, this.createMethod, builder, items != null ? items : request);
        return filled == null ? null : CoordinateConverter.invoke(this.implClass, this.resultMethod, filled);
    }
}
